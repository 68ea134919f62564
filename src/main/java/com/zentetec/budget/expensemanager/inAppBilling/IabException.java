package com.zentetec.budget.expensemanager.InAppBilling;

/**
 * Checked exception that carries an IabResult. Its message is always taken from that result.
 */
public class IabException extends Exception {
    IabResult mResult;

    public IabException(IabResult result) {
        this(result, null);
    }

    public IabException(int response, String message) {
        this(new IabResult(response, message));
    }

    public IabException(IabResult result, Exception cause) {
        // Reads the message from result, so result must not be null.
        super(result.getMessage(), cause);
        mResult = result;
    }

    public IabException(int response, String message, Exception cause) {
        this(new IabResult(response, message), cause);
    }

    /**
     * Returns the IabResult (and status code) that signaled the error.
     */
    public IabResult getResult() {
        return mResult;
    }
}
