package bsp.auto.converter;

import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.StringUtils;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.convert.Converter;

/**
 * BloodIdConverter is for converting.
 */
public class BloodIdConverter implements Converter {

    /**
     * OBJECT_0 is a fixed literal, while the other two labels come from the message resources.
     */
    private static final String OBJECT_0 = "A_AUTO";

    private static final String OBJECT_1 = FacesUtils.getMessageResource("other");

    private static final String  zenkakuSpace = FacesUtils.getMessageResource("space");
    /**
     * Returns an object representation of the specified string value.<br>
     *
     * @param context FacesContext
     * @param component UIComponent
     * @param value String value which to be converted
     * @return String
     */
    @Override
    public Object getAsObject(FacesContext context, UIComponent component, String value) {

        if (zenkakuSpace.equals(value)) {
            value = "";
        }

        return value;
    }

    /**
     * Returns a string representation of the specified object.
     * @param context FacesContext
     * @param component UIComponent
     * @param value String value which to be converted
     * @return String
     */
    public String getAsString(FacesContext context, UIComponent component, Object value) {

        StringBuffer returnValue = new StringBuffer();
        byte[] bValue = new byte[1];
        bValue = (byte[]) value;
        String aValue = StringUtils.byteToString(bValue[0], 8);

        // Only the lowest bit is used. byteToString always gives '0' or '1' here, so the space
        // branch is never reached.
        if ("0".equals(aValue.substring(aValue.length() - 1,aValue.length()))) {
            returnValue.append(OBJECT_0);
        } else if ("1".equals(aValue.substring(aValue.length() - 1,aValue.length()))) {
            returnValue.append(OBJECT_1);
        } else {
            returnValue.append(zenkakuSpace);
        }

        return returnValue.toString();
    }
}
