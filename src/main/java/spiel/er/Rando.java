/*
 * Picks a uniformly random index into the legal moves; an empty list would throw, which Partie
 * avoids by ending the game first.
 */
package spiel.er;

import java.util.ArrayList;

import spiel.Brett;
import spiel.Figur;
import spiel.Spielzug;

/**
 * Player that plays one of its legal moves at random.
 */
public class Rando extends Player{
	@Override
	public Spielzug ziehe(Brett brett, Figur.Farbe farbe) {
		ArrayList<Spielzug> züge=brett.giballeZüge(farbe);
		return züge.get((int)(Math.random()*züge.size()));
	}
}
