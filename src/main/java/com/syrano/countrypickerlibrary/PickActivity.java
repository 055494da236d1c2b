/*
 * Builds a search box above a list in code and lets the user pick one country from it. Each change
 * of the search text runs filter, which rebuilds two lists in the same order: shown holds the
 * matching Country objects and the adapter holds their display rows. Because the two lists line
 * up, a tapped row's position indexes its Country directly. The tap then finishes the activity
 * with that Country's JSON as the result.
 */
package com.syrano.countrypickerlibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Lists the countries with their calling codes under a search box (matching name or code). A tap
 * returns RESULT_OK with the choice as JSON in the extra "country" (read it with
 * Country.fromJson); back returns RESULT_CANCELED.
 */
public class PickActivity extends Activity {
    public static final String EXTRA_COUNTRY = "country";

    /**
     * Kept index for index with the adapter's rows, which lets the click handler turn a position
     * into a Country.
     */
    private final List<Country> shown = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 16 dp converted to pixels for the current screen, e.g. 32 px at density 2; the cast
        // drops any fraction.
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, 0);
        EditText search = new EditText(this);
        search.setSingleLine(true);
        search.setHint("Search country / region");
        ListView list = new ListView(this);
        root.addView(search, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // A height of 0 with weight 1 makes the list take all the height left under the search
        // box.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        // Fills the list with every country before anything is typed. It must come after the
        // adapter is created, since filter writes to it.
        filter("");
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        list.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_COUNTRY, shown.get(position).toJson()));
            finish();
        });
    }

    private void filter(String query) {
        // Locale.ROOT keeps lowercasing independent of the device language. A leading plus is
        // dropped, so "+86" and "86" both match codes starting with 86, and a query of just "+"
        // becomes empty and shows every country.
        String q = query.trim().toLowerCase(Locale.ROOT);
        if (q.startsWith("+")) {
            q = q.substring(1);
        }
        shown.clear();
        List<String> rows = new ArrayList<>();
        for (Country country : Country.getAll(this)) {
            if (q.isEmpty() || country.name.toLowerCase(Locale.ROOT).contains(q)
                    || String.valueOf(country.code).startsWith(q)) {
                shown.add(country);
                rows.add(country.name + "  +" + country.code);
            }
        }
        adapter.clear();
        adapter.addAll(rows);
    }
}
