package com.daltatix.bonbon.View;

/**
 * Scroll listener of the feed (only declared there).
 */
public interface MyScrollListener {
}
