/*
 * Issues increasing Long ids from the current time as yyyyMMddHHmmssSSS digits. The method is
 * synchronized, so two calls in the same millisecond get T and T+1, and a clock that steps back
 * still counts up.
 */
package com.drararen.dbbq.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;

public class UuidUtils {

  private static AtomicLong id;

  public synchronized static Long getId() {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
    Long currentId = Long.valueOf(simpleDateFormat.format(new Date()));

    if (id == null) {
      id = new AtomicLong(currentId);
      return id.get();
    }

    if (currentId <= id.get()) {
      id.addAndGet(1);
    } else {
      id = new AtomicLong(currentId);
    }
    return id.get();
  }
}
