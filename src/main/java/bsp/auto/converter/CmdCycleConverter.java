/*
 * Renders a command-cycle code as readable schedule text, and only in one direction. The first
 * character picks daily ("0"), weekly ("1") or monthly ("2"), and the rest qualifies it.
 * getAsObject always yields null.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * CmdCycleConverter is for convert cmdCycleDate.
 *
 */
public class CmdCycleConverter implements Converter {

    /**
     * Weekly qualifiers run from "1" for Monday to "7" for Sunday.
     */
    private static final String MON = "1";

    private static final String TUE = "2";

    private static final String WED = "3";

    private static final String THU = "4";

    private static final String FRI = "5";

    private static final String SAT = "6";

    private static final String SUN = "7";

    /**
     * Returns an object representation of the specified string value.<br>
     * This method always returns <code>null</code>.<br>
     *
     * @param context FacesContext
     * @param component UIComponent
     * @param value String CmdCycleDate
     * @return null
     *
     */
    @Override
    public Object getAsObject(FacesContext context, UIComponent component,
            String value) {

        // Submitted text is never turned back into a value.
        return null;
    }

    /**
     * Returns a string representation of the specified object.
     * @param context FacesContext
     * @param component UIComponent
     * @param value Object CmdCycleDate
     * @return String result
     *
     */
    public String getAsString(FacesContext context, UIComponent component,
            Object value) {

        String returnValue = "";
        // Null or empty input gives an empty string before the substring calls below can fail.
        if (value == null || "".equals(value)) {
            return returnValue;
        }
        String cycle = value.toString().substring(0, 1);
        // For "14" the cycle is "1" and expansion1 is "4"; for a single character such as "0"
        // expansion1 is empty.
        String expansion1 = value.toString().substring(1);

        if ("0".equals(cycle)) {

            returnValue = FacesUtils.getMessageResource("daily");

        } else if ("1".equals(cycle)) {

            returnValue = FacesUtils.getMessageResource("weekly");

            // The codes are digits, so ignoring case changes nothing. A qualifier outside 1-7
            // leaves only the weekly label.
            if (MON.compareToIgnoreCase(expansion1) == 0) {

                returnValue = returnValue
                        + FacesUtils.getMessageResource("monday");

            } else if (TUE.compareToIgnoreCase(expansion1) == 0) {

                returnValue = returnValue
                        + FacesUtils.getMessageResource("tuesday");

            } else if (WED.compareToIgnoreCase(expansion1) == 0) {

                returnValue = returnValue
                        + FacesUtils.getMessageResource("wednesday");

            } else if (THU.compareToIgnoreCase(expansion1) == 0) {

                returnValue = returnValue
                        + FacesUtils.getMessageResource("thursday");

            }else if (FRI.compareToIgnoreCase(expansion1) == 0) {

                returnValue = returnValue
                        + FacesUtils.getMessageResource("friday");

            } else if (SAT.compareToIgnoreCase(expansion1) == 0) {

                returnValue = returnValue
                        + FacesUtils.getMessageResource("saturday");

            } else if (SUN.compareToIgnoreCase(expansion1) == 0) {

                returnValue = returnValue
                        + FacesUtils.getMessageResource("sunday");

            }

        } else if ("2".equals(cycle)) {

            returnValue = FacesUtils.getMessageResource("monthly");

            // The qualifier is used as is, so "215" gives the monthly label, then "15", then the
            // day label.
            returnValue = returnValue + expansion1
                          + FacesUtils.getMessageResource("day");

        }

        // A cycle digit other than 0, 1 or 2 falls through and returns the empty string.
        return returnValue;

    }

}
