/* Stand-in for the watch maker's extension SDK, which no registry serves: written from this project's calls only. */
package com.sonyericsson.extras.liveware.extension.util.control;

/**
 * A list item handed to the list callbacks of a control. The project reads nothing of it.
 */
public class ControlListItem {
}
