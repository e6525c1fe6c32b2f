package net.talvezo.sw2.touch;

/**
 * Default handlers consume nothing; subclasses override only the events they need.
 */
public abstract class TouchListener {
  /**
	 * Called when the grid area with this TouchListener is touched down.
	 *
   * @param id the identifier of the touched area
   * @return true if the event was consumed
   */
  public boolean onTouchDown(int id) {
  	return false;
  }

  /**
   * Called when the grid area with this TouchListener is touched up.
   *
   * @param id the identifier of the touched area
   * @return true if the event was consumed
   */
  public boolean onTouchUp(int id) {
  	return false;
  }

  /**
   * Called when the grid area with this TouchListener receives a move event.
   *
   * @param id the identifier of the touched area
   * @return true if the event was consumed
   */
  public boolean onTouchMove(int id) {
    return false;
  }

}
