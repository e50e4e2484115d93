/*
 * InterruptedException subtype with only the default constructor, so it carries no message.
 */
package com.soltefen.mobile.tasks;

public class TaskInterruptedException extends InterruptedException {
}
