/*
 * Stand-in for PhotoEditor's ViewType (com.burhanrashid52:photoeditor 1.5.1).
 */
package ja.burhanrashid52.photoeditor;

public enum ViewType {
    BRUSH_DRAWING,
    TEXT,
    IMAGE,
    EMOJI
}
