/*
 * Writes a PDF summary of income, expense, balance and per-category totals to a file path, using
 * iText. write stores the three amount strings, the category list and the Activity in fields.
 * createPdf then adds a header row with the app name and today's date, a centred savings title,
 * the totals table from createFirstTable and the category table from createsecondTable. Every
 * label and colour is read through the stored Activity, so the builders depend on the fields that
 * write sets. A page event, registered before the two data tables, draws a centred page number on
 * each page that ends after it is registered.
 */
package com.zentetec.budget.expensemanager.utils;

import android.app.Activity;
import android.util.Log;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.PdfContentByte;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfPageEventHelper;
import com.itextpdf.text.pdf.PdfWriter;
import com.zentetec.budget.expensemanager.R;
import com.zentetec.budget.expensemanager.data.Category_name_value_Data;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Metodos_Category {
    /**
     * Source of every string and colour resource. It stays null until write runs, so calling
     * createPdf or a table builder first throws NullPointerException.
     */
    private Activity activity;
    /**
     * write points this at the caller's list, so the category rows are read from that list in its
     * own order.
     */
    List<Category_name_value_Data> category_total_dataArrayList = new ArrayList<Category_name_value_Data>();
    /**
     * Preformatted amount texts. In createFirstTable a leading minus sign selects the red path,
     * and that path then strips every minus sign from the text.
     */
    String str_Expanse, str_Income, str_Balance;

    /**
     * Stores the arguments in fields because createPdf, both table builders and the page footer
     * read them from there. Returns false when building the PDF throws; the exceptions are only
     * logged.
     */
    public Boolean write(String inc, String exp, String bal, String filepath, List<Category_name_value_Data> list, Activity act) {
        activity = act;
        str_Income = inc;
        str_Expanse = exp;
        str_Balance = bal;
        category_total_dataArrayList = list;
        try {
            createPdf(filepath);
        } catch (IOException e) {
            Log.e("Metodos_month write IOException ", e.toString());
            return false;
        } catch (DocumentException e) {
            Log.e("Metodos_month write DocumentException ", e.toString());
            return false;
        } catch (Exception e) {
            Log.e("Metodos_month write Exception ", e.toString());
            return false;
        }
        return true;
    }

    /**
     * Set on each createPdf call and used there to attach the footer event after the header tables
     * have been added.
     */
    private PdfWriter pdfWriter;

    /**
     * new Document() uses iText's default A4 page with 36pt margins, and MyFooter computes its
     * positions from those margins.
     */
    public void createPdf(String dest) throws IOException, DocumentException {

        Document document = new Document();
        pdfWriter = PdfWriter.getInstance(document, new FileOutputStream(dest));
        document.open();
        try {
            document.addHeader(activity.getResources().getString(R.string.icon_name), "");
            Font myfont = new Font(Font.FontFamily.UNDEFINED);
            BaseColor myColor = new BaseColor(activity.getResources().getColor(R.color.colorPrimaryDark));
            myfont.setColor(myColor);
            myfont.setSize(25.0f);
            // Two-column header with the app name on the left and the date right-aligned. Each
            // cell has only a 2pt bottom border, so the two borders join into one line under the
            // header across the full width.
            PdfPTable table = new PdfPTable(2);
            PdfPCell cell = new PdfPCell(new Phrase(activity.getResources().getString(R.string.icon_name), myfont));

            cell.setBorder(Rectangle.BOTTOM);
            BaseColor myColor1 = new BaseColor(activity.getResources().getColor(R.color.colorPrimaryDark));
            cell.setBorderColor(myColor1);
            cell.setBorderWidth(2f);
            cell.setExtraParagraphSpace(20.0f);
            table.setSpacingAfter(15.0f);
            table.setHorizontalAlignment(Element.ALIGN_LEFT);
            table.setWidthPercentage(100);
            table.addCell(cell);

            final long writeTime = System.currentTimeMillis();
            Date dateFile = new Date(writeTime);
            // Formats in the device's default time zone, giving a two-digit day and month and a
            // four-digit year, separated by slashes.
            SimpleDateFormat fmt = new SimpleDateFormat("dd/MM/yyyy");
            String dateFormatted = fmt.format(dateFile);


            // Reuses myfont so the date matches the app name in size and colour.
            cell = new PdfPCell(new Phrase(dateFormatted, myfont));

            cell.setBorder(Rectangle.BOTTOM);
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            BaseColor myColor2 = new BaseColor(activity.getResources().getColor(R.color.colorPrimaryDark));
            cell.setBorderColor(myColor2);
            cell.setBorderWidth(2f);
            cell.setExtraParagraphSpace(20.0f);
            table.setSpacingAfter(15.0f);
            table.setWidthPercentage(100);
            table.addCell(cell);
            document.add(table);

            // Three equal columns with empty, borderless outer cells. At 100% width the title
            // therefore sits in the middle third of the page.
            PdfPTable table1 = new PdfPTable(3);
            Font font = new Font(Font.FontFamily.TIMES_ROMAN, 30, Font.BOLD);
            cell = new PdfPCell(new Phrase(""));
            cell.setBorder(Rectangle.NO_BORDER);
            cell.setPadding(10);
            cell.setVerticalAlignment(Element.ALIGN_LEFT);
            table1.addCell(cell);
            cell = new PdfPCell(new Phrase(activity.getResources().getString(R.string.str_Savings), font));
            cell.setBorder(Rectangle.NO_BORDER);
            cell.setPadding(10);
            cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
            table1.addCell(cell);
            cell = new PdfPCell(new Phrase(""));
            cell.setBorder(Rectangle.NO_BORDER);
            cell.setPadding(10);
            cell.setVerticalAlignment(Element.ALIGN_RIGHT);
            table1.addCell(cell);
            table1.setHorizontalAlignment(Element.ALIGN_CENTER);
            table1.setSpacingAfter(10.0f);
            table1.setWidthPercentage(100);
            document.add(table1);

            // onEndPage only fires for pages that end after this call, which includes the page
            // finished by document.close.
            MyFooter event = new MyFooter();
            pdfWriter.setPageEvent(event);
            document.add(createFirstTable());
            document.add(createsecondTable());
        } finally {
            // Closing ends the last page, which fires onEndPage, then finishes and closes the
            // output file. The file is incomplete until this runs, so it runs also when building
            // the page threw.
            document.close();
        }
    }

    /**
     * Builds three two-column rows, each a label and an amount, for income, expense and balance,
     * all with 10pt padding and a dark border. Income is always drawn in the primary colour and
     * expense always in red. Balance is red when its text is negative and in the primary colour
     * otherwise.
     */
    public PdfPTable createFirstTable() {
        PdfPTable table3 = new PdfPTable(2);

        PdfPCell cell3;
        Font font = new Font(Font.FontFamily.COURIER);

        BaseColor myColor = new BaseColor(activity.getResources().getColor(R.color.colorPrimary));
        font.setColor(myColor);

        cell3 = new PdfPCell(new Phrase(activity.getResources().getString(R.string.str_Income), font));
        cell3.setPadding(10.0f);
        BaseColor myColor1 = new BaseColor(activity.getResources().getColor(R.color.colorPrimaryDark));
        cell3.setBorderColor(myColor1);
        table3.addCell(cell3);
        // Concatenating with "" turns a null amount into the text "null" instead of throwing.
        cell3 = new PdfPCell(new Phrase("" + str_Income, font));
        cell3.setPadding(10.0f);
        cell3.setBorderColor(myColor1);
        table3.addCell(cell3);


        Font font2 = new Font(Font.FontFamily.COURIER);
        BaseColor myColor_red = new BaseColor(activity.getResources().getColor(R.color.red_));
        font2.setColor(myColor_red);
        cell3 = new PdfPCell(new Phrase(activity.getResources().getString(R.string.nav_expense), font2));
        cell3.setPadding(10.0f);
        cell3.setBorderColor(myColor1);
        table3.addCell(cell3);

        String final_val_str = "";

        // Expense is always shown unsigned, so "-250.00" becomes "250.00"; replace removes every
        // minus sign, not only the leading one. A null str_Expanse throws here, which write
        // reports as false.
        if (str_Expanse.startsWith("-")) {
            final_val_str = str_Expanse.replace("-", "");
            cell3 = new PdfPCell(new Phrase("" + final_val_str, font2));
            cell3.setPadding(10.0f);
            cell3.setBorderColor(myColor1);
            table3.addCell(cell3);
        } else {
            cell3 = new PdfPCell(new Phrase("" + str_Expanse, font2));
            cell3.setPadding(10.0f);
            cell3.setBorderColor(myColor1);
            table3.addCell(cell3);
        }

        // A negative balance switches both the label and the value to the red font and drops the
        // sign, so "-40" shows as "40" in red. A zero or positive balance keeps its text as is, in
        // the primary colour.
        if (str_Balance.startsWith("-")) {
            final_val_str = str_Balance.replace("-", "");
            cell3 = new PdfPCell(new Phrase(activity.getResources().getString(R.string.str_balance), font2));
            cell3.setPadding(10.0f);
            cell3.setBorderColor(myColor1);
            table3.addCell(cell3);
            cell3 = new PdfPCell(new Phrase("" + final_val_str, font2));
            cell3.setPadding(10.0f);
            cell3.setBorderColor(myColor1);
            table3.addCell(cell3);
        } else {

            cell3 = new PdfPCell(new Phrase(activity.getResources().getString(R.string.str_balance), font));
            cell3.setPadding(10.0f);
            cell3.setBorderColor(myColor1);
            table3.addCell(cell3);
            cell3 = new PdfPCell(new Phrase("" + str_Balance, font));
            cell3.setPadding(10.0f);
            cell3.setBorderColor(myColor1);
            table3.addCell(cell3);
        }
        // Gap of 40pt below the savings title before the totals rows.
        table3.setSpacingBefore(40.0f);
        return table3;
    }

    /**
     * Starts with a header row of white text on the dark colour, then adds one row per list entry.
     * Each entry adds exactly two cells, name then total, so the two-column layout stays aligned.
     * An empty list yields only the header row.
     */
    public PdfPTable createsecondTable() {

        PdfPTable table2 = new PdfPTable(2);
        table2.setSpacingBefore(50.0f);

        PdfPCell cell2;
        Font font = new Font(Font.FontFamily.COURIER);
        BaseColor myColor = new BaseColor(activity.getResources().getColor(R.color.text_white_color));
        font.setColor(myColor);

        cell2 = new PdfPCell(new Phrase(activity.getResources().getString(R.string.str_month), font));
        cell2.setPadding(15.0f);
        cell2.setBorder(Rectangle.NO_BORDER);
        BaseColor myColor1 = new BaseColor(activity.getResources().getColor(R.color.colorPrimaryDark));
        cell2.setBackgroundColor(myColor1);
        table2.addCell(cell2);
        cell2 = new PdfPCell(new Phrase(activity.getResources().getString(R.string.str_Total), font));
        cell2.setPadding(15.0f);
        cell2.setBorder(Rectangle.NO_BORDER);
        cell2.setBackgroundColor(myColor1);
        table2.addCell(cell2);

        for (int i = 0; i < category_total_dataArrayList.size(); i++) {

            // A type equal to "expanse" in any letter case, for example "Expanse", is drawn in
            // red; every other type is drawn in the primary colour. A null type throws
            // NullPointerException, which write catches and reports as false.
            if (category_total_dataArrayList.get(i).getCat_type().equalsIgnoreCase("expanse")) {
                PdfPCell cell;
                Font font1 = new Font(Font.FontFamily.COURIER);
                BaseColor myColor_red = new BaseColor(activity.getResources().getColor(R.color.red_));
                font1.setColor(myColor_red);
                cell = new PdfPCell(new Phrase("" + category_total_dataArrayList.get(i).getCat_name(), font1));
                cell.setPadding(15.0f);
                cell.setBorder(Rectangle.NO_BORDER);
                // Row shading follows the list index: index 0 is grey, 1 white, 2 grey, and so on.
                // The first data row under the header is therefore grey.
                if (i % 2 != 0) {
                    cell.setBackgroundColor(new BaseColor(activity.getResources().getColor(R.color.bg_white_color)));
                } else {
                    cell.setBackgroundColor(new BaseColor(activity.getResources().getColor(R.color.grey_light_background)));
                }

                table2.addCell(cell);
            } else {
                PdfPCell cell;
                Font font1 = new Font(Font.FontFamily.COURIER);
                BaseColor myColor_primary = new BaseColor(activity.getResources().getColor(R.color.colorPrimary));
                font1.setColor(myColor_primary);

                cell = new PdfPCell(new Phrase("" + category_total_dataArrayList.get(i).getCat_name(), font1));
                cell.setPadding(15.0f);
                cell.setBorder(Rectangle.NO_BORDER);
                if (i % 2 != 0) {
                    cell.setBackgroundColor(new BaseColor(activity.getResources().getColor(R.color.bg_white_color)));
                } else {
                    cell.setBackgroundColor(new BaseColor(activity.getResources().getColor(R.color.grey_light_background)));
                }

                table2.addCell(cell);
            }


            // Same type test as above, so a row's name and total always share one colour.
            if (category_total_dataArrayList.get(i).getCat_type().equalsIgnoreCase("expanse")) {

                String final_val = String.valueOf(category_total_dataArrayList.get(i).getTotal());
                // Expense totals lose their sign, so a total of -120.5 reads "120.5". Totals of
                // other types keep their sign in the else branch.
                String final_val_str = final_val.replace("-", "");
                PdfPCell cell1;
                Font font2 = new Font(Font.FontFamily.COURIER);
                BaseColor myColor_red = new BaseColor(activity.getResources().getColor(R.color.red_));
                font2.setColor(myColor_red);

                cell1 = new PdfPCell(new Phrase("" + final_val_str, font2));
                cell1.setPadding(15.0f);
                cell1.setBorder(Rectangle.NO_BORDER);
                if (i % 2 != 0) {
                    cell1.setBackgroundColor(new BaseColor(activity.getResources().getColor(R.color.bg_white_color)));
                } else {
                    cell1.setBackgroundColor(new BaseColor(activity.getResources().getColor(R.color.grey_light_background)));
                }
                table2.addCell(cell1);
            } else {
                PdfPCell cell1;
                Font font2 = new Font(Font.FontFamily.COURIER);
                BaseColor myColor_primary = new BaseColor(activity.getResources().getColor(R.color.colorPrimary));
                font2.setColor(myColor_primary);

                // Shown in its default string form, with the sign unchanged.
                cell1 = new PdfPCell(new Phrase("" + category_total_dataArrayList.get(i).getTotal(), font2));
                cell1.setPadding(15.0f);
                cell1.setBorder(Rectangle.NO_BORDER);
                if (i % 2 != 0) {
                    cell1.setBackgroundColor(new BaseColor(activity.getResources().getColor(R.color.bg_white_color)));
                } else {
                    cell1.setBackgroundColor(new BaseColor(activity.getResources().getColor(R.color.grey_light_background)));
                }
                table2.addCell(cell1);
            }
        }
        return table2;
    }

    /**
     * Inner class, so the footer can read the enclosing activity for its colour.
     */
    class MyFooter extends PdfPageEventHelper {
        Font ffont = new Font(Font.FontFamily.COURIER);

        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            Font myfont1 = new Font(Font.FontFamily.UNDEFINED);
            BaseColor myColor = new BaseColor(activity.getResources().getColor(R.color.colorPrimaryDark));
            myfont1.setColor(myColor);
            myfont1.setSize(25.0f);
            PdfContentByte cb = writer.getDirectContent();
            // getPageNumber gives the number of the page being finished, counting from 1.
            Phrase page = new Phrase("Page " + writer.getPageNumber(), myfont1);
            try {
                Phrase heading = new Phrase("", myfont1);
                Paragraph paragraph_heading = new Paragraph(heading);
                ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, paragraph_heading, document.leftMargin() + 0 + document.topMargin() + document.bottomMargin() + 10, document.top(), 0);
            } catch (Exception e) {
                Log.e("Metodos_month MyFooter onEndPage ", e.toString());
            }
            myfont1.setSize(18.0f);
            // x is the middle of the text area. With the A4 defaults (595pt wide, 36pt margins) it
            // is (559 - 36) / 2 + 36 = 297.5, the page centre. y is 10pt below the bottom margin
            // line, which is 26pt from the bottom edge.
            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER, page, (document.right() - document.left()) / 2 + document.leftMargin(), document.bottom() - 10, 0);
        }
    }
}
