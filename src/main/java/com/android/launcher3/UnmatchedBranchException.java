package com.android.launcher3;

/**
 * Thrown where a switch meets a value that none of its branches knows.
 */
public class UnmatchedBranchException extends RuntimeException {
}
