/*
 * Contract for move choosers: given a board and colour, return a move.
 */
package spiel.er;

import spiel.Brett;
import spiel.Figur;
import spiel.Spielzug;

public abstract class Player {
	public abstract Spielzug ziehe(Brett brett, Figur.Farbe farbe);
}
