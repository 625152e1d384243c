package com.dralatec.traceback.ads;

import com.dralatec.traceback.FieldGetter;

import java.lang.reflect.Field;
import java.util.List;

     final class FilteredFieldGetter implements FieldGetter {
     private List filters;

     FilteredFieldGetter(List filters) {
      this.filters = filters;
    }

     @Override
     public final Field[] get(Object object) {
      List list = this.filters;
      return FieldFinder.getAllFields(object.getClass(), true, -1, list);
    }
  }
