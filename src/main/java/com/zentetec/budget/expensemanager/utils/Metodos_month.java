/*
 * Writes a report PDF with iText. It starts with a header row holding the app name and today's
 * date, then a savings heading, a table of income, expense and balance, and a table with one total
 * per calendar month. write stores the figures and the activity in fields, then createPdf opens
 * the document, adds the header tables, registers the page-number footer and appends the tables
 * built by createFirstTable and createsecondTable. The table builders and the footer read those
 * shared fields, so they must be set before createPdf runs. Amounts arrive as text; a leading
 * minus marks a negative value, which is printed in red without its sign.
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

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Metodos_month {
    /**
     * Monthly totals as text, read by createsecondTable at indexes 0 to 11, where 0 is January;
     * with fewer than twelve entries the table build throws and write returns false.
     */
    List<String> category_total_dataArrayList = new ArrayList<>();
    private PdfWriter pdfWriter;
    /**
     * Signed amounts as text; the sign is only tested through a leading "-", and the digits are
     * printed as given.
     */
    String str_Income, str_Expanse, str_Balance;


    /**
     * Source of every string and color used by the cells and the footer; createPdf reads it with
     * no null check, so it relies on write having set it.
     */
    private Activity activity;

    public Metodos_month() {
    }

    /**
     * The values are stored in fields before createPdf runs, because the table builders and the
     * footer read them from the instance rather than from parameters. Any exception from createPdf
     * is logged here and not passed on to the caller, which then gets false.
     */
    public Boolean write(String str_Income, String str_Expanse, String str_Balance, String pathName, List<String> category_total_dataArrayList, Activity activity) {

        boolean state = true;
        this.activity = activity;
        this.str_Income = str_Income;
        this.str_Expanse = str_Expanse;
        this.str_Balance = str_Balance;
        this.category_total_dataArrayList = category_total_dataArrayList;
        try {
            createPdf(pathName);
        } catch (IOException e) {
            Log.e("Metodos_month write IOException ", e.toString());
            state = false;
        } catch (
                DocumentException e) {
            Log.e("Metodos_month write DocumentException ", e.toString());
            state = false;
        } catch (Exception e) {
            Log.e("Metodos_month write Exception ", e.toString());
            state = false;
        }
        return state;
    }

    /**
     * iText accepts content only between open and close, so the order here matters: the writer is
     * attached first, then the document is opened, then content is added, and close always runs
     * last.
     */
    public void createPdf(String pdfpath) throws IOException, DocumentException {
        Document document = new Document();
        // The writer is attached before open so that it records everything added afterwards; the
        // stream is created outside the try, so a bad path throws here with no open document to
        // close.
        pdfWriter = PdfWriter.getInstance(document, new FileOutputStream(pdfpath));
        document.open();
        try {
            document.addHeader(activity.getResources().getString(R.string.icon_name), "");
            Font tableheadingFont = new Font(Font.FontFamily.UNDEFINED);
            tableheadingFont.setColor(new BaseColor(activity.getResources().getColor(R.color.colorPrimaryDark)));
            tableheadingFont.setSize(25);


            // Two-column title row with the app name on the left and the date on the right. Both
            // cells have a 2-point bottom border in the dark primary color, which draws a rule
            // under the title.
            PdfPTable tableAligner = new PdfPTable(2);


            PdfPCell cell = new PdfPCell(new Phrase(activity.getResources().getString(R.string.icon_name), tableheadingFont));
            cell.setBorder(Rectangle.BOTTOM);
            cell.setBorderColor(new BaseColor(activity.getResources().getColor(R.color.colorPrimaryDark)));
            cell.setBorderWidth(2f);
            cell.setExtraParagraphSpace(20f);
            tableAligner.setSpacingAfter(15f);
            tableAligner.setHorizontalAlignment(Element.ALIGN_LEFT);
            tableAligner.setWidthPercentage(100);
            tableAligner.addCell(cell);


            // Two-digit day and month and four-digit year, separated by slashes, taken from the
            // current time in the device's default time zone.
            DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            // Create a date string from a long
            long dateValue = System.currentTimeMillis();
            Date dateObj = new Date(dateValue);
            String dateStr = sdf.format(dateObj);


            cell = new PdfPCell(new Phrase(dateStr, tableheadingFont));
            cell.setBorder(Rectangle.BOTTOM);
            cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            cell.setBorderColor(new BaseColor(activity.getResources().getColor(R.color.colorPrimaryDark)));
            cell.setBorderWidth(2f);
            cell.setExtraParagraphSpace(20f);
            tableAligner.setSpacingAfter(15f);
            tableAligner.setWidthPercentage(100);
            tableAligner.addCell(cell);

            document.add(tableAligner);
            // The empty first and third cells flank the heading, so it lands in the middle of
            // three equal-width columns.
            PdfPTable table = new PdfPTable(3);


            Font tabel_total_heading = new Font(Font.FontFamily.TIMES_ROMAN, 30, Font.BOLD);

            PdfPCell cell2 = new PdfPCell(new Phrase(""));
            cell2.setBorder(Rectangle.NO_BORDER);
            cell2.setPadding(10);
            cell2.setVerticalAlignment(Rectangle.ALIGN_LEFT);


            table.addCell(cell2);


            PdfPCell cell_heading2 = new PdfPCell(new Phrase(activity.getResources().getString(R.string.str_Savings), tabel_total_heading));
            cell_heading2.setBorder(Rectangle.NO_BORDER);
            cell_heading2.setPadding(10);
            cell_heading2.setVerticalAlignment(Rectangle.ALIGN_MIDDLE);
            table.addCell(cell_heading2);


            PdfPCell cell3 = new PdfPCell(new Phrase(""));
            cell3.setBorder(Rectangle.NO_BORDER);
            cell3.setPadding(10);
            cell3.setVerticalAlignment(Rectangle.ALIGN_RIGHT);
            table.addCell(cell3);


            table.setHorizontalAlignment(Element.ALIGN_CENTER);
            table.setSpacingAfter(10f);
            table.setWidthPercentage(100);
            document.add(table);

            // iText calls onEndPage as each page finishes, and the first page has not finished yet
            // here, so the first page and any page the data tables spill onto each get a page
            // number.
            MyFooter event = new MyFooter();
            pdfWriter.setPageEvent(event);


            document.add(createFirstTable());


            document.add(createsecondTable());
        } finally {
            // Closing also releases the output file when building the page threw.
            document.close();
        }
    }

    /**
     * Builds three rows of label and amount. Income always uses the primary color. The expense row
     * is always red, with every hyphen stripped, so "-250.0" and "250.0" print alike. The balance
     * label and amount turn red only when the balance starts with "-".
     */
    public PdfPTable createFirstTable() {
        PdfPTable table = new PdfPTable(2);

        Font tabel_custom_heading = new Font(Font.FontFamily.COURIER);
        tabel_custom_heading.setColor(new BaseColor(activity.getResources().getColor(R.color.colorPrimary)));

        PdfPCell cell = new PdfPCell(new Phrase(activity.getResources().getString(R.string.str_Income), tabel_custom_heading));
        cell.setPadding(10);
        cell.setBorderColor(new BaseColor(activity.getResources().getColor(R.color.colorPrimaryDark)));
        table.addCell(cell);

        cell = new PdfPCell(new Phrase(str_Income, tabel_custom_heading));
        cell.setPadding(10);
        cell.setBorderColor(new BaseColor(activity.getResources().getColor(R.color.colorPrimaryDark)));
        table.addCell(cell);

        Font tabel_custom_heading_red = new Font(Font.FontFamily.COURIER);
        tabel_custom_heading_red.setColor(new BaseColor(activity.getResources().getColor(R.color.red_)));

        cell = new PdfPCell(new Phrase(activity.getResources().getString(R.string.nav_expense), tabel_custom_heading_red));
        cell.setPadding(10);
        cell.setBorderColor(new BaseColor(activity.getResources().getColor(R.color.colorPrimaryDark)));
        table.addCell(cell);
        String str_expense;
        // Each branch adds exactly one amount cell, which keeps two cells per row so the rows stay
        // aligned.
        if (str_Expanse.startsWith("-")) {
            str_expense = str_Expanse.replace("-", "");

            cell = new PdfPCell(new Phrase(str_expense, tabel_custom_heading_red));
            cell.setPadding(10);
            cell.setBorderColor(new BaseColor(activity.getResources().getColor(R.color.colorPrimaryDark)));
            table.addCell(cell);
        } else {
            str_expense = str_Expanse;
            cell = new PdfPCell(new Phrase(str_expense, tabel_custom_heading_red));
            cell.setPadding(10);
            cell.setBorderColor(new BaseColor(activity.getResources().getColor(R.color.colorPrimaryDark)));
            table.addCell(cell);
        }

        String str_balancePDF;
        if (str_Balance.startsWith("-")) {
            // replace removes every hyphen, not only the leading one, so "-1-2" would print as
            // "12".
            str_balancePDF = str_Balance.replace("-", "");
            cell = new PdfPCell(new Phrase(activity.getResources().getString(R.string.str_balance), tabel_custom_heading_red));
            cell.setPadding(10);
            cell.setBorderColor(new BaseColor(activity.getResources().getColor(R.color.colorPrimaryDark)));
            table.addCell(cell);

            cell = new PdfPCell(new Phrase(str_balancePDF, tabel_custom_heading_red));
            cell.setPadding(10);
            cell.setBorderColor(new BaseColor(activity.getResources().getColor(R.color.colorPrimaryDark)));
            table.addCell(cell);
        } else {
            cell = new PdfPCell(new Phrase(activity.getResources().getString(R.string.str_balance), tabel_custom_heading));
            cell.setPadding(10);
            cell.setBorderColor(new BaseColor(activity.getResources().getColor(R.color.colorPrimaryDark)));
            table.addCell(cell);

            cell = new PdfPCell(new Phrase(str_Balance, tabel_custom_heading));
            cell.setPadding(10);
            cell.setBorderColor(new BaseColor(activity.getResources().getColor(R.color.colorPrimaryDark)));
            table.addCell(cell);
        }


        table.setSpacingBefore(40f);
        return table;
    }

    /**
     * Starts with a header row on the dark primary background, then adds one row per month. Each
     * row's text color comes from its total: red with the hyphens removed when the total starts
     * with "-", primary otherwise, and black when the text is exactly "0.0". The black rule
     * replaces the other two for both cells of the row.
     */
    public PdfPTable createsecondTable() {
        List<String>month_listArrayList = new ArrayList<>();
        PdfPTable table = new PdfPTable(2);
        table.setSpacingBefore(50f);

        Font tabel_custom_heading = new Font(Font.FontFamily.COURIER);
        tabel_custom_heading.setColor(new BaseColor(activity.getResources().getColor(R.color.text_white_color)));



        PdfPCell cell;
        PdfPCell cell2;
        cell = new PdfPCell(new Phrase(activity.getResources().getString(R.string.str_month), tabel_custom_heading));
        cell.setPadding(15);
        cell.setBorder(Rectangle.NO_BORDER);
        cell.setBackgroundColor(new BaseColor(activity.getResources().getColor(R.color.colorPrimaryDark)));
        table.addCell(cell);

        cell2 = new PdfPCell(new Phrase(activity.getResources().getString(R.string.str_Total), tabel_custom_heading));
        cell2.setPadding(15);
        cell2.setBorder(Rectangle.NO_BORDER);
        cell2.setBackgroundColor(new BaseColor(activity.getResources().getColor(R.color.colorPrimaryDark)));
        table.addCell(cell2);


        for (int m = 0; m < 12; m++) {
            Calendar cal = Calendar.getInstance();
            // "MMMM" gives the full month name in the default locale, so the month column follows
            // the device language.
            SimpleDateFormat month_date = new SimpleDateFormat("MMMM");
            // The day is set to 1 before the month so that a current day beyond the target month's
            // length cannot roll over. On the 31st, setting MONTH to 1 (February) alone would
            // resolve to a date in March, and March would be printed twice.
            cal.set(Calendar.DAY_OF_MONTH, 1);
            cal.set(Calendar.MONTH, m);

            month_listArrayList.add(month_date.format(cal.getTime()));
        }

        // Runs over the twelve month names, so any entries past index 11 in the totals list are
        // ignored.
        for (int i = 0; i < month_listArrayList.size(); i++) {

            if (category_total_dataArrayList.get(i).startsWith("-")) {
                Font cat_red = new Font(Font.FontFamily.COURIER);
                cat_red.setColor(new BaseColor(activity.getResources().getColor(R.color.red_)));
                cell = new PdfPCell(new Phrase("" + month_listArrayList.get(i), cat_red));
                cell.setPadding(15);
                cell.setBorder(Rectangle.NO_BORDER);
            } else {
                Font cat_black = new Font(Font.FontFamily.COURIER);
                cat_black.setColor(new BaseColor(activity.getResources().getColor(R.color.colorPrimary)));
                cell = new PdfPCell(new Phrase("" + month_listArrayList.get(i), cat_black));
                cell.setPadding(15);
                cell.setBorder(Rectangle.NO_BORDER);
            }

            // Checked after the sign test, so a total of exactly "0.0" replaces the cell built
            // above; "0", "0.00" and "-0.0" keep their red or primary color.
            if (category_total_dataArrayList.get(i).equalsIgnoreCase("0.0")) {

                Font cat_gray = new Font(Font.FontFamily.COURIER);
                cat_gray.setColor(new BaseColor(activity.getResources().getColor(R.color.text_black_color)));
                cell = new PdfPCell(new Phrase("" + month_listArrayList.get(i), cat_gray));
                cell.setPadding(15);
                cell.setBorder(Rectangle.NO_BORDER);
            }


            // Even indexes (January, March, and so on) get the light grey background and odd
            // indexes get white, which stripes the rows. The total cell below makes the same
            // choice, so both cells of a row match.
            if (i % 2 != 0) {
                cell.setBackgroundColor(new BaseColor(activity.getResources().getColor(R.color.bg_white_color)));
            } else {
                cell.setBackgroundColor(new BaseColor(activity.getResources().getColor(R.color.grey_light_background)));
            }
            table.addCell(cell);



            // The same coloring rule applies to the amount: a total of "-120.5" prints as "120.5"
            // in red.
            if (category_total_dataArrayList.get(i).startsWith("-")) {
                String str_CatTotlaRed = category_total_dataArrayList.get(i).replace("-", "");
                Font cat_red1 = new Font(Font.FontFamily.COURIER);
                cat_red1.setColor(new BaseColor(activity.getResources().getColor(R.color.red_)));
                cell = new PdfPCell(new Phrase("" + str_CatTotlaRed, cat_red1));
                cell.setPadding(15);
                cell.setBorder(Rectangle.NO_BORDER);

            } else {
                Font cat1_black = new Font(Font.FontFamily.COURIER);
                cat1_black.setColor(new BaseColor(activity.getResources().getColor(R.color.colorPrimary)));
                cell = new PdfPCell(new Phrase("" + category_total_dataArrayList.get(i), cat1_black));
                cell.setPadding(15);
                cell.setBorder(Rectangle.NO_BORDER);
            }

            if (category_total_dataArrayList.get(i).equalsIgnoreCase("0.0")) {

                Font cat1_gray = new Font(Font.FontFamily.COURIER);
                cat1_gray.setColor(new BaseColor(activity.getResources().getColor(R.color.text_black_color)));
                cell = new PdfPCell(new Phrase("" + category_total_dataArrayList.get(i), cat1_gray));
                cell.setPadding(15);
                cell.setBorder(Rectangle.NO_BORDER);
            }


            if (i % 2 != 0) {
                cell.setBackgroundColor(new BaseColor(activity.getResources().getColor(R.color.bg_white_color)));
            } else {
                cell.setBackgroundColor(new BaseColor(activity.getResources().getColor(R.color.grey_light_background)));
            }
            table.addCell(cell);
        }
        return table;
    }

    /**
     * Page event that draws "Page N" under the content area each time a page ends. It is an inner
     * class so that it can read colors through the outer activity field.
     */
    class MyFooter extends PdfPageEventHelper {
        Font ffont = new Font(Font.FontFamily.COURIER);

        @Override
        public void onEndPage(PdfWriter writer, Document document) {
            PdfContentByte cb = writer.getDirectContent();
            Font tableheadingFont = new Font(Font.FontFamily.UNDEFINED);
            tableheadingFont.setColor(new BaseColor(activity.getResources().getColor(R.color.colorPrimaryDark)));
            tableheadingFont.setSize(25);

            Phrase header = new Phrase("Page " + writer.getPageNumber(), tableheadingFont);
            try {
                ColumnText.showTextAligned(cb, Element.ALIGN_LEFT, new Paragraph(new Phrase("", tableheadingFont)), document.leftMargin() + 0 + document.topMargin() + document.bottomMargin() + 10, document.top(), 0);
            } catch (Exception e) {
                Log.e("Metodos_month MyFooter onEndPage ", e.toString());
            }

            tableheadingFont.setSize(18);

            // x is the middle of the content area. With iText's default A4 page and 36-point
            // margins, (559 - 36) / 2 + 36 = 297.5, which is half of the 595-point page width. y
            // sits 10 points below the bottom margin.
            ColumnText.showTextAligned(cb, Element.ALIGN_CENTER, header, (document.right() - document.left()) / 2 + document.leftMargin(), document.bottom() - 10, 0);
        }
    }
}
