/*
 * Enumerates seventeen named colors; declaration order sets each constant's ordinal and the order
 * values() returns them in.
 */
package com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.diagramcommon.color;

/**
 * The known colors
 *
 */
public enum KnownColor {
    Maroon,

    Red,

    Orange,

    Yellow,

    Olive,

    Purple,

    Fushia,

    White,

    Lime,

    Green,

    Navy,

    Blue,

    Aqua,

    Teal,

    Black,

    Silver,

    Gray;
}
