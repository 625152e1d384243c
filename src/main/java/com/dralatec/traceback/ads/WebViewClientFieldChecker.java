package com.dralatec.traceback.ads;

import android.webkit.WebViewClient;

import com.dralatec.traceback.ObjectField;
import com.dralatec.traceback.ObjectFieldChecker;

     final class WebViewClientFieldChecker implements ObjectFieldChecker {
      WebViewClientFieldChecker() {
    }

     @Override
     public final boolean check(ObjectField field) {
      return WebViewClient.class.equals(field.getField().getType());
    }
  }
