package bsp.auto.com.util;

/**
* This converter is MsgConverter converted
* from number to message.
*
*/
public class WeekMsgConverter extends MsgConverter {

    /**
     * Number convert function.
     * Override method.
     * @return String
     * @param oValue Object
     * 
     */
    @Override
    public String toMsg(Object oValue) {

        // Anything that is not a String, or is not exactly 2 characters, gives an empty string.
        String strValue = "";

        if (oValue == null) {
            return strValue;
        }else if(!"java.lang.String".equals(oValue.getClass().getName())){
            return strValue;
        }

        char [] valChar = oValue.toString().toCharArray();
        int length = valChar.length;
        String week = "";
        if(length != 2){
            return strValue;
        }

        // Only 2-character values reach this point. The code expects exactly a week
        // digit followed by a day letter.
        char num = valChar[length-2];

        char dayValue = valChar[length-1];

        // The array size is the char code of the first character (for example '1' gives 49), which
        // is always at least as large as the two slots used.
        String [] strParam = new String[valChar[0]];

        if(('A' <= dayValue) && (dayValue <= 'G') && (valChar.length <= 2)){

            switch(dayValue) {
            case 'A':
                week = FacesUtils.getMessageResource("sunday");
                break;
            case 'B':
                week = FacesUtils.getMessageResource("monday");
                break;
            case 'C':
                week = FacesUtils.getMessageResource("tuesday");
                break;
            case 'D':
                week = FacesUtils.getMessageResource("wednesday");
                break;
            case 'E':
                week = FacesUtils.getMessageResource("thursday");
                break;
            case 'F':
                week = FacesUtils.getMessageResource("friday");
                break;
            case 'G':
                week = FacesUtils.getMessageResource("saturday");
                break;
            }

            // Week 6 stands for the final week. Its message text comes from key 3 and uses the
            // "finalWeek" word in place of the digit.
            if(num == '6') {
                strValue = super.toMsg(3);
                strParam[length-2] = FacesUtils.getMessageResource("finalWeek");
                strParam[length-1] = week;
            }else{
                strValue = super.toMsg(1);
                strParam[length-2] = String.valueOf(num);
                strParam[length-1] = week;
            }
            strValue = StringUtils.formatMsg(strValue, strParam);
        }else {
            // An unknown day letter falls back to message 2, with the raw value as %1.
            strValue = super.toMsg(2);
            strParam[0] = oValue.toString();
            strValue = StringUtils.formatMsg(strValue, strParam);
        }
        return strValue;
    }
}
