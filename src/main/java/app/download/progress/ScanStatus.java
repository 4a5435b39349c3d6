/*
 * Three named scan outcomes; the shown code gives them no fields or behaviour.
 */
package app.download.progress;

public enum ScanStatus {
    OK,
    IS_EMPTY,
    NOT_SUPPORTED_SOURCE
}
