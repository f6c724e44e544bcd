package com.zensatra_student.utils;

import com.zensatra.utils.EntryExit;

/**
 * A row of the campus entry and exit list is a log entry as JsonParser reads it.
 */
public class CampusInOutList extends EntryExit {
}
