package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * ActionTypeConverter is for conversion.
 *
 */
public class ActionTypeConverter implements Converter {

    /**
     * These codes are compared without regard to case, so "j" also maps to jobStart.
     */
    private static final String JOBSTART = "J";
    private static final String MESSAGEOUTPUT = "M";
    private static final String MAILSEND = "C";
    private static final String STARTCOMMANDEXECUTE = "A";
    /**
     * Returns an object representation of the specified string value.<br>
     * For string values, this method returns the value passed in unchanged.<br>
     *
     * @param context FacesContext
     * @param component UIComponent
     * @param value String value which to be converted
     */
    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {
        // The value is passed through unchanged. Conversion only runs one way, to display text.
        return value;
    }

    /**
     * Returns a string representation of the specified object.
     * This method obtains the value of the specified(jobCls) object which to be used
     * to display as a string.
     * if jobCls==J,return "jobStart"; if jobCls==M,return "messageOutput;
     * if jobCls==C,return "mailSend"; if jobCls==A,return "startCommandExecute;
     * otherwise return "".
     * @param context FacesContext
     * @param component UIComponent
     * @param value Object value which to be converted
     * @return String
     */
    public String getAsString(FacesContext context, UIComponent component,
            Object value) {
        String returnValue = "";
        // Unknown codes, null and "" all give an empty string.
        if (value == null || "".equals(value)) {
            return returnValue;
        }

        if (JOBSTART.compareToIgnoreCase(value.toString()) == 0) {
            returnValue = FacesUtils.getMessageResource("jobStart");
        } else if (MESSAGEOUTPUT.compareToIgnoreCase(value.toString()) == 0) {
            returnValue = FacesUtils.getMessageResource("messageOutput");
        } else if (MAILSEND.compareToIgnoreCase(value.toString()) == 0) {
            returnValue = FacesUtils.getMessageResource("mailSend");
        } else if (STARTCOMMANDEXECUTE.compareToIgnoreCase(value.toString()) == 0) {
            returnValue = FacesUtils.getMessageResource("startCommandExecute");
        }

        return returnValue;
    }
}
