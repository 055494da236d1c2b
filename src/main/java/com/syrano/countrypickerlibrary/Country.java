package com.syrano.countrypickerlibrary;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A country or region: its calling code, display name and ISO 3166 locale code. The list comes
 * from assets/countries.json and is read once. A picked country travels between screens as JSON
 * (toJson / fromJson).
 */
public class Country {
    /** Returned by getCodeByLocale when the locale is not in the list. */
    public static final int UNKNOWN_CODE = -1000;
    private static final String ASSET = "countries.json";
    private static List<Country> countries;

    public int code;
    public String name;
    public String locale;

    public Country(int code, String name, String locale) {
        this.code = code;
        this.name = name;
        this.locale = locale;
    }

    public String toJson() {
        try {
            return new JSONObject().put("code", code).put("name", name).put("locale", locale).toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * The country written by toJson, or null for null or malformed text.
     */
    public static Country fromJson(String json) {
        if (json == null) {
            return null;
        }
        try {
            JSONObject o = new JSONObject(json);
            return new Country(o.getInt("code"), o.getString("name"), o.optString("locale"));
        } catch (JSONException e) {
            return null;
        }
    }

    public static synchronized List<Country> getAll(Context context) {
        if (countries == null) {
            List<Country> list = new ArrayList<>();
            try (InputStream in = context.getAssets().open(ASSET)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                JSONArray array = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    list.add(new Country(o.getInt("code"), o.getString("name"), o.getString("locale")));
                }
            } catch (IOException | JSONException e) {
                throw new IllegalStateException("cannot read " + ASSET, e);
            }
            countries = Collections.unmodifiableList(list);
        }
        return countries;
    }

    /**
     * The calling code of the country with this ISO code (as Locale.getCountry() gives it), or
     * UNKNOWN_CODE (-1000).
     */
    public static Integer getCodeByLocale(Context context, String locale) {
        for (Country country : getAll(context)) {
            if (country.locale.equalsIgnoreCase(locale)) {
                return country.code;
            }
        }
        return UNKNOWN_CODE;
    }

    /**
     * The name of the first country with this calling code, or "" when none has it.
     */
    public static String getNameByCode(Context context, int code) {
        for (Country country : getAll(context)) {
            if (country.code == code) {
                return country.name;
            }
        }
        return "";
    }
}
