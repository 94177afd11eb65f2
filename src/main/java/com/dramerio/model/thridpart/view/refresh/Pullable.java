package com.dramerio.model.thridpart.view.refresh;

/**
 * Content view of a PullToRefreshLayout: tells whether a pull down may refresh (usually: scrolled
 * to the top) and whether a pull up may load more (usually: scrolled to the bottom).
 */
public interface Pullable {
    boolean canPullDown();

    boolean canPullUp();
}
