/*
 * Scrolls the multi-select list to the first contact matching the search text; it does not filter
 * the list. Digit-only text is matched against numbers with dashes removed, and other text against
 * names. A match at the start beats a match anywhere, and within each pass the earliest row wins.
 */
package com.obtania.util.view;

import android.text.Editable;
import android.text.TextWatcher;

import com.obtania.util.DashStripper;
import com.obtania.util.NumericChecker;

import java.util.Map;

final class MultiPhoneSearchWatcher implements TextWatcher {

  private MutiPhoneNumber outer;


  MultiPhoneSearchWatcher(MutiPhoneNumber outer) {
    this.outer = outer;
  }


  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }


  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Reads the whole field rather than only the changed span in s, so every edit searches from
    // scratch.
    String query = outer.searchInput.getText().toString();
    int position = -1;
    if (NumericChecker.isNumeric(query)) {
      // 如果是数字的话
      for (int i = 0; i < outer.contacts.size(); i++) {
        String number = ((String) ((Map) outer.contacts.get(i)).get("number"));
        number = DashStripper.removeDashes(number);
        // Example: query "55" with numbers "123-55" then "555-1". The second strips to "5551" and
        // starts with "55", so row 1 is picked even though row 0 contains "55".
        if (number.startsWith(query)) {
          position = i;
          break;
        }
      }
      if (position == -1) {// 如果在“行首”没有匹配的，就只是包含匹配的
        for (int i = 0; i < outer.contacts.size(); i++) {
          String number = ((String) ((Map) outer.contacts.get(i)).get("number"));
          number = DashStripper.removeDashes(number);
          if (number.contains(query)) {
            position = i;
            break;
          }
        }
      }
    } else {
      // 如果不是数字的话
      for (int i = 0; i < outer.contacts.size(); i++) {
        String name = ((String) ((Map) outer.contacts.get(i)).get("name"));
        if (name.startsWith(query)) {
          position = i;
          break;
        }
      }
      if (position == -1) {// 如果在“行首”没有匹配的，就只是包含匹配的
        for (int i = 0; i < outer.contacts.size(); i++) {
          String name = ((String) ((Map) outer.contacts.get(i)).get("name"));
          if (name.contains(query)) {
            position = i;
            break;
          }
        }
      }
    }
    // An empty query picks row 0 when the list is not empty, since every string starts with "". No
    // match leaves the scroll position unchanged.
    if (position != -1) {
      outer.listView.setSelection(position);
    }
  }


  @Override
  public void afterTextChanged(Editable s) {
  }
}
