/*
 * Generic contract for adding decorations at integer positions and listing those stored at one
 * position.
 */
package com.drametro.views.type;

import java.util.List;

public interface IDecorative<T> {
    void addDecoration(T decoration, int position);

    List<T> queryDecoration(int position);

}
