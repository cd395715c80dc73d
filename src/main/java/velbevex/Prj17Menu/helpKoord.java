/*
 * Computes pixel positions for the pictures on three help pages, scaling fixed layout coordinates
 * to the current menu height in the constructor.
 */
package velbevex.Prj17Menu;

public class helpKoord {
	
	/**
	 * Ratio of the menu height to a 320-pixel reference height.
	 */
	float ff;
	/**
	 * Scale applied to every coordinate, equal to 0.4 times ff.
	 */
	float koef;
	public float pageOnePic1x;
	public float pageOnePic1y;
	public float pageOnePic2x;
	public float pageOnePic2y;
	public float pageOnePic3x;
	public float pageOnePic3y;
	public float pageOnePic4x;
	public float pageOnePic4y;
	public float pageTwoPic1x;
	public float pageTwoPic1y;
	public float pageTwoPic2x;
	public float pageTwoPic2y;
	public float pageTwoPic3x;
	public float pageTwoPic3y;
	public float pageThreePic1x;
	public float pageThreePic1y;
	public float pageThreePic2x;
	public float pageThreePic2y;
	public float pageThreePic3x;
	public float pageThreePic3y;
	public float pageThreePic4x;
	public float pageThreePic4y;
	public float pageThreePic5x;
	public float pageThreePic5y;
	
	public helpKoord()
	{
		// MenuActivity.heightMenu must be set before construction. For example, 480 gives ff 1.5
		// and koef 0.6, so pageOnePic1x becomes 206 × 0.6 = 123.6. A height of zero puts every
		// picture at the origin.
		ff = MenuActivity.heightMenu/320F;
		koef = 0.4F * ff;
		
		pageOnePic1x = 206F * koef;
		pageOnePic1y = 120F * koef;
		pageOnePic2x = 241F * koef;
		pageOnePic2y = 218F * koef;
		pageOnePic3x = 185F * koef;
		pageOnePic3y = 499F * koef;
		pageOnePic4x = 606F * koef;
		pageOnePic4y = 390F * koef;
		
		pageTwoPic1x = 169F * koef;
		pageTwoPic1y = 108F * koef;
		pageTwoPic2x = 370F * koef;
		pageTwoPic2y = 220F * koef;
		pageTwoPic3x = 243F * koef;
		pageTwoPic3y = 458F * koef;
		
		pageThreePic1x = 243F * koef;
		pageThreePic1y = 106F * koef;
		pageThreePic2x = 229F * koef;
		pageThreePic2y = 231F * koef;
		pageThreePic3x = 461F * koef;
		pageThreePic3y = 201F * koef;
		pageThreePic4x = 120F * koef;
		pageThreePic4y = 420F * koef;
		pageThreePic5x = 126F * koef;
		pageThreePic5y = 112F * koef;
	}
	

}
