// Stand-in for the native ID-card recognizer's result: the fields read off the card.
package com.exidcard;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CardCode {

    private static final List<String> KEYS =
            Arrays.asList("name", "cardnum", "address", "nation", "sex", "office", "validdate");

    private final Map<String, String> fields = new HashMap<>();

    // Keeps the field; false for a key that is none of the card's.
    boolean put(String key, String value) {
        if (!KEYS.contains(key)) {
            return false;
        }
        fields.put(key, value);
        return true;
    }

    public String getName() {
        return fields.get("name");
    }

    public String getCardnum() {
        return fields.get("cardnum");
    }

    public String getAddress() {
        return fields.get("address");
    }

    public String getNation() {
        return fields.get("nation");
    }

    public String getSex() {
        return fields.get("sex");
    }

    public String getOffice() {
        return fields.get("office");
    }

    public String getValiddate() {
        return fields.get("validdate");
    }
}
