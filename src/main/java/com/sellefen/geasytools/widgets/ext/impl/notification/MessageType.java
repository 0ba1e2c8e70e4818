/*
 * Lists the five kinds a notification message can be marked with.
 */
package com.sellefen.geasytools.widgets.ext.impl.notification;

public enum MessageType {
  INFO, WARNING, ERROR, OK, NONE;
}
