package com.sellefen.geasytools.diagrameditor.domain.diagramdefinition.diagramcommon.layout;

/**
 * this interface define a font
 *
 */
public interface IFont {

    /**
     * get the font Name, e.g "TimesNewRoman"
     *
     * @return
     */
    String getName();

    /**
     * set the name of the font
     *
     * @param name
     */
    void setName(String name);

    /**
     * if the font is in bold
     *
     * @return
     */
    boolean isBold();

    /**
     * to specify if the font is underline
     *
     * @return
     */
    boolean isUnderline();

    /**
     * if the font is in Italic, ie, oblique
     *
     * @return
     */
    boolean isItalic();

    /**
     * whether the font is strikethrough
     *
     * @return
     */
    boolean isStrikeThrough();

    /**
     * set to bold the font or not
     *
     * @param bold
     */
    void setBold(boolean bold);

    /**
     * set to underline the font or not
     *
     * @param underline
     */
    void setUnderline(boolean underline);

    /**
     * set to italic the font or not
     *
     * @param italic
     */
    void setItalic(boolean italic);

    /**
     * set to strikethrough or not
     *
     * @param strikeThrough
     */
    void setStrikeThrough(boolean strikeThrough);

	/**
	 * The font size
	 *
	 * @return
	 */
	double getSize();

	/**
	 * Sets the value that getSize returns. This interface fixes neither a unit nor a range, so it
	 * does not refuse zero or negative sizes. Being a double, the size may also be fractional,
	 * such as 10.5.
	 */
	void setSize(double size);

}
