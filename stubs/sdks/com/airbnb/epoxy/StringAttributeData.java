// Stand-in for Epoxy (com.airbnb.epoxy): a text attribute of a model, given as text or a string resource.
package com.airbnb.epoxy;

import android.content.Context;

public class StringAttributeData {
    private CharSequence string;
    private int stringRes;
    private Object[] formatArgs;

    public StringAttributeData() {
    }

    public StringAttributeData(CharSequence defaultString) {
        this.string = defaultString;
    }

    public void setValue(CharSequence string) {
        this.string = string;
        this.stringRes = 0;
        this.formatArgs = null;
    }

    public void setValue(int stringRes, Object[] formatArgs) {
        this.string = null;
        this.stringRes = stringRes;
        this.formatArgs = formatArgs;
    }

    /**
     * This stub resolves only text and string resources, unlike Epoxy's class, which also resolves
     * plural resources with a quantity.
     */
    public CharSequence toString(Context context) {
        if (stringRes != 0) {
            return formatArgs != null ? context.getString(stringRes, formatArgs) : context.getText(stringRes);
        }
        return string;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StringAttributeData)) {
            return false;
        }
        StringAttributeData that = (StringAttributeData) o;
        return stringRes == that.stringRes
                && (string == null ? that.string == null : string.toString().equals(String.valueOf(that.string)))
                && java.util.Arrays.equals(formatArgs, that.formatArgs);
    }

    @Override
    public int hashCode() {
        int result = string != null ? string.toString().hashCode() : 0;
        result = 31 * result + stringRes;
        result = 31 * result + java.util.Arrays.hashCode(formatArgs);
        return result;
    }

    @Override
    public String toString() {
        return string != null ? string.toString() : "@" + stringRes;
    }
}
