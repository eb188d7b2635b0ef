/*
 * Parses one key=value line into a lower-cased key and a value with any trailing # comment
 * removed. Lines that are not properties throw IllegalArgumentException.
 */
package com.mt.genx.util.propertiesMgr;

public class Property {
    private String key, value;

    public Property(String line) {
        line = line.trim();
        int separatorIndex = line.indexOf('=');
        // Rejects a missing '=' (index -1) and an empty key ('=' at index 0).
        if (separatorIndex < 1) {
            throw new IllegalArgumentException(
                    "Line does not represent a valid property");
        }
        key = line.substring(0, separatorIndex);
        // A '#' before the '=' marks a comment line such as #port=80, which is rejected.
        if (key.indexOf("#") > -1) {
            throw new IllegalArgumentException(
                    "Line does not represent a valid property");
        }
        value = line.substring(separatorIndex + 1);
        int commentIndex = value.indexOf("#");
        if (commentIndex > -1) {
            value = value.substring(0, commentIndex);
        }
        // Only the outer line is trimmed, so '  Port = 80 # x' gives key 'port ' and value ' 80 ',
        // with the inner spaces kept.
        this.key = key.toLowerCase();
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        StringBuffer value = new StringBuffer();
        value.append(key);
        value.append("=");
        value.append(this.value);
        return value.toString();
    }
}
