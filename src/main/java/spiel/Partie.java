/*
 * Lets two players take turns on a copy of the board until the side to move has no legal move or
 * max half-moves have been played.
 */
package spiel;

import spiel.er.Player;

/**
 * A game of at most max half-moves from a given board, White first: 1 when White wins, 0 when
 * Black wins, else 0.5.
 */
public class Partie {
	Player weiss;
	Player schwarz;
	boolean ausgabe;
	public Partie(Player weiss, Player schwarz, boolean ausgabe) {
		this.weiss=weiss;
		this.schwarz=schwarz;
		this.ausgabe=ausgabe;
	}
	public double play(long max, Brett brett) {
		Brett b=new Brett(brett);
		Figur.Farbe farbe=Figur.Farbe.WEISS;
		for(long i=0;;i++) {
			double erg=b.isOver(farbe);
			// isOver is from the view of the side to move, so the result is flipped for Black:
			// Black being mated gives 1-0=1.
			if(erg!=-1) return farbe==Figur.Farbe.WEISS?erg:1-erg;
			// The end test comes first, so a finished board is still scored when max is 0.
			if(i==max) return 0.5;
			Spielzug zug=(farbe==Figur.Farbe.WEISS?weiss:schwarz).ziehe(b,farbe);
			b.ziehe(zug);
			if(ausgabe) System.out.println(zug+"\n"+b);
			farbe=farbe.getOther();
		}
	}
}
