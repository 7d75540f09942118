/*
 * Stands in for ErrorMessage in tests by returning one fixed message string whatever code, site or
 * arguments it receives.
 */
package bsp.auto.com.util.test;

import bsp.auto.com.util.ErrorMessage;

/**
 * ErrorMessageStub is for junit test.
 * 
 */
public class ErrorMessageStub extends ErrorMessage {
    public static String getErrorMessage(long code, long site, Object...arguments) {
        return "[Web] 10400004 : データAFDL01は存在しません。";
    }
}
