package com.dralatec.traceback.ads;

import android.webkit.WebChromeClient;

import com.dralatec.traceback.ObjectField;
import com.dralatec.traceback.ObjectFieldChecker;

     final class WebChromeClientFieldChecker implements ObjectFieldChecker {
      WebChromeClientFieldChecker() {
    }

     @Override
     public final boolean check(ObjectField field) {
      return WebChromeClient.class.equals(field.getField().getType());
    }
  }
