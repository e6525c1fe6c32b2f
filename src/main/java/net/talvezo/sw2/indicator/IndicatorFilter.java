/*
 * Decides on each draw whether an indicator is shown; isVisible() treats a missing filter as
 * accept.
 */
package net.talvezo.sw2.indicator;

public interface IndicatorFilter {

	boolean accept(AbstractIndicator indicator);	

}
