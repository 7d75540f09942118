package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.StringUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * AttributeConverter is for converting an attribute byte to display text.
 *
 */
public class AttributeConverter implements Converter {

    /**
     * All labels are looked up once at class load, so they stay in the locale and resources active
     * at that time.
     */
    private static final String OBJECT_8 = FacesUtils
            .getMessageResource("attr_i");

    private static final String OBJECT_4 = FacesUtils
            .getMessageResource("attr_h");

    private static final String OBJECT_2 = FacesUtils
            .getMessageResource("attr_r");

    private static final String OBJECT_1A = FacesUtils
            .getMessageResource("attr_m")
            + " " + FacesUtils.getMessageResource("have");

    private static final String OBJECT_1B = FacesUtils
            .getMessageResource("attr_m")
            + " " + FacesUtils.getMessageResource("havenot");

    private static final String zenkakuSpace = FacesUtils
            .getMessageResource("space");

    private static final String OBJECT_T = FacesUtils
            .getMessageResource("attr_t");

    /**
     * Returns an object representation of the specified string value.
     * if value==zenkakuSpace,value="".
     * @param context FacesContext
     * @param component UIComponent
     * @param value String value which to be converted
     * @return Object
     */
    @Override
    public Object getAsObject(FacesContext context, UIComponent component,
            String value) {

        // The placeholder shown for an empty value is turned back into "".
        if (zenkakuSpace.equals(value)) {
            value = "";
        }

        return value;
    }

    /**
     * Returns a string representation of the specified object.
     * This method obtains the value of the specified object which to be use
     * converter.<br>
     * @param context FacesContext
     * @param component UIComponent
     * @param value Object value which to be converted
     * @return String
     */
    public String getAsString(FacesContext context, UIComponent component,
            Object value) {
        StringBuffer returnValue = new StringBuffer();
        byte[] bValue = new byte[1];
        // value must be a non-empty byte[]. Anything else throws ClassCastException or an index
        // error, and only the first byte is read.
        bValue = (byte[]) value;
        // Bits are read from the left of "b7..b0". Example: 0x88 gives "10001000": bit 7 is set
        // and bit 3 is set, giving OBJECT_8 and then "(" OBJECT_1A "),".
        String aValue = StringUtils.byteToString(bValue[0], 8);
        if ("1".equals(aValue.substring(0, 1))) {
            returnValue.append(OBJECT_8);
            // Bit 3 is only shown as a qualifier of bit 7; on its own it is ignored.
            if ("1".equals(aValue.substring(3, 4))) {
                returnValue.append("(").append(OBJECT_1A).append("),");
            } else {
                returnValue.append("(").append(OBJECT_1B).append("),");
            }
        }
        if ("1".equals(aValue.substring(1, 2))) {
            returnValue.append(OBJECT_4).append(",");
        }
        if ("1".equals(aValue.substring(2, 3))) {
            returnValue.append(OBJECT_2).append(",");
        }
        if ("1".equals(aValue.substring(4, 5))) {
            returnValue.append(OBJECT_T).append(",");
        }
        //delete lastchar
        String strValue=returnValue.toString();
        if(strValue.length()>0){
            // Every label ends with a comma, so only the last comma is removed.
            if(strValue.substring(strValue.length()-1).equals(",")){
              strValue=strValue.substring(0,strValue.length()-1);
            }
        }else{
            // No flag bits set gives the placeholder and not an empty string.
            strValue = zenkakuSpace;
        }
        return strValue;
    }
}
