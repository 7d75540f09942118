/*
 * Turns a two-character working-day code into display text and back. getAsString reads a code such
 * as "2C" as a week digit followed by a weekday letter, and reads a plain number as a day of the
 * month. getAsObject splits letter-bearing codes with a semicolon. Every message text comes from
 * FacesUtils resources held in static fields. The class has no Converter interface, and both
 * methods take the code as a String.
 */
package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

/**
 * BaseDayConverter is for convert basedate.
 *
 */
public class BaseDayConverter {

    /**
     * Each label below is looked up once, when the class is initialized, so all later calls reuse
     * the same texts.
     */
    private static final String OBJECT_DAY = FacesUtils
            .getMessageResource("day");

    private static final String OBJECT_FINALDAY = FacesUtils
            .getMessageResource("finalDay");

    private static final String NUMWEEK_1 = FacesUtils
            .getMessageResource("firstWeek");

    private static final String NUMWEEK_2 = FacesUtils
            .getMessageResource("secondWeek");

    private static final String NUMWEEK_3 = FacesUtils
            .getMessageResource("thirdWeek");

    private static final String NUMWEEK_4 = FacesUtils
            .getMessageResource("fourthWeek");

    private static final String NUMWEEK_5 = FacesUtils
            .getMessageResource("fifthWeek");

    private static final String NUMWEEK_6 = FacesUtils
            .getMessageResource("finalWeek");

    private static final String OBJECT_MON = FacesUtils
            .getMessageResource("monday");

    private static final String OBJECT_TUE = FacesUtils
            .getMessageResource("tuesday");

    private static final String OBJECT_WED = FacesUtils
            .getMessageResource("wednesday");

    private static final String OBJECT_THU = FacesUtils
            .getMessageResource("thursday");

    private static final String OBJECT_FRI = FacesUtils
            .getMessageResource("friday");

    private static final String OBJECT_SAT = FacesUtils
            .getMessageResource("saturday");

    private static final String OBJECT_SUN = FacesUtils
            .getMessageResource("sunday");

    /**
     * Week digits "1" to "6" choose the first through final week label, and "6" means the final
     * week.
     */
    private static final String OBJECT_ONE = "1";

    private static final String OBJECT_TWO = "2";

    private static final String OBJECT_THREE = "3";

    private static final String OBJECT_FOUR = "4";

    private static final String OBJECT_FIVE = "5";

    private static final String OBJECT_SIX = "6";

    /**
     * Letters "A" to "G" map to Sunday through Saturday, and "Z" is only the upper bound of the
     * letter check.
     */
    private static final String OBJECT_A = "A";

    private static final String OBJECT_B = "B";

    private static final String OBJECT_C = "C";

    private static final String OBJECT_D = "D";

    private static final String OBJECT_E = "E";

    private static final String OBJECT_F = "F";

    private static final String OBJECT_G = "G";

    private static final String OBJECT_Z = "Z";
    /**
     * Returns an object representation of the specified string value.
     * @param context FacesContext
     * @param component UIComponent
     * @param workingDay String
     * @return String
     */
    public String getAsObject(FacesContext context,
            UIComponent component, String workingDay) {
        // Needs at least two characters; a shorter string makes substring throw and a null makes
        // it throw NullPointerException.
        String workingDayOne = workingDay.substring(1, 2);
        String workingDayTwo = workingDay.substring(0, 1);
        // A one-character string lies between "A" and "Z" only if it is an uppercase letter, so
        // digits such as "15" fail here.
        if (workingDayOne.compareTo(OBJECT_A) >= 0
                && workingDayOne.compareTo(OBJECT_Z) <= 0) {
            // For example "3B" gives "3;B"; a code like "15" is returned unchanged.
            return workingDayTwo + ";" + workingDayOne;
        }else {
            return workingDay;
        }
    }

    /**
     * Returns a string representation of the specified object.
     * If the second character is a weekday letter, returns the week number
     * text followed by the weekday text; "99" and "31" give the final day;
     * otherwise the value followed by the day text.
     * @param context FacesContext
     * @param component UIComponent
     * @param workingday String
     * @return String
     */
    public String getAsString(FacesContext context,
            UIComponent component, String workingday) {

        // As in getAsObject, the code must be at least two characters long and not null.
        String workingTwo = workingday.substring(1, 2);
        String workingOne = workingday.substring(0, 1);
        String workingSum1 = "";
        String workingSum2 = "";

        // The letter test runs before the "99"/"31" check, which is safe because neither of those
        // has a letter in second place.
        if (workingTwo.compareTo(OBJECT_A) >= 0
                && workingTwo.compareTo(OBJECT_Z) <= 0) {

            // A digit outside "1"-"6" leaves the week part empty.
            if (OBJECT_ONE.equals(workingOne)) {
                workingSum1 = NUMWEEK_1;
            } else if (OBJECT_TWO.equals(workingOne)) {
                workingSum1 = NUMWEEK_2;
            } else if (OBJECT_THREE.equals(workingOne)) {
                workingSum1 = NUMWEEK_3;
            } else if (OBJECT_FOUR.equals(workingOne)) {
                workingSum1 = NUMWEEK_4;
            } else if (OBJECT_FIVE.equals(workingOne)) {
                workingSum1 = NUMWEEK_5;
            } else if (OBJECT_SIX.equals(workingOne)) {
                workingSum1 = NUMWEEK_6;
            }

            // Letters "H" to "Z" pass the range check but match no branch, so the weekday part
            // stays empty.
            if (OBJECT_A.equals(workingTwo)) {
                workingSum2 = OBJECT_SUN;
            } else if (OBJECT_B.equals(workingTwo)) {
                workingSum2 = OBJECT_MON;
            } else if (OBJECT_C.equals(workingTwo)) {
                workingSum2 = OBJECT_TUE;
            } else if (OBJECT_D.equals(workingTwo)) {
                workingSum2 = OBJECT_WED;
            } else if (OBJECT_E.equals(workingTwo)) {
                workingSum2 = OBJECT_THU;
            } else if (OBJECT_F.equals(workingTwo)) {
                workingSum2 = OBJECT_FRI;
            } else if (OBJECT_G.equals(workingTwo)) {
                workingSum2 = OBJECT_SAT;
            }
            // For example "2C" gives the second-week text followed by the Tuesday text, with no
            // separator.
            return workingSum1 + workingSum2;
        } else if ("99".equals(workingday) || "31".equals(workingday)) {
            // Both "99" and "31" show the final-day label instead of a numbered day.
            return OBJECT_FINALDAY;
        } else {
            // Any other code gets the day label appended, so "15" becomes "15" followed by that
            // text.
            return workingday + OBJECT_DAY;
        }
    }
}
