// Stand-in for EasingInterpolator (not served here): the easing curves ShineButton asks for.
package com.daasuu.ei;

public enum Ease {
    QUART_OUT
}
