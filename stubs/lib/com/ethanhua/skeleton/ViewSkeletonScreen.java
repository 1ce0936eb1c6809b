/*
 * Stand-in for Skeleton's ViewSkeletonScreen (com.ethanhua:skeleton): not served here.
 * show() hides the view while its content loads; hide() shows it again. The placeholder layout and
 * the shimmer settings are not drawn.
 */
package com.ethanhua.skeleton;

import android.view.View;

public class ViewSkeletonScreen implements SkeletonScreen {

    private final View view;

    private ViewSkeletonScreen(View view) {
        this.view = view;
    }

    @Override
    public void show() {
        view.setVisibility(View.GONE);
    }

    @Override
    public void hide() {
        view.setVisibility(View.VISIBLE);
    }

    public static class Builder {

        private final View view;

        Builder(View view) {
            this.view = view;
        }

        public Builder duration(int duration) {
            return this;
        }

        public Builder angle(int angle) {
            return this;
        }

        public Builder color(int colorRes) {
            return this;
        }

        public Builder load(int layoutRes) {
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(view);
            screen.show();
            return screen;
        }
    }
}
