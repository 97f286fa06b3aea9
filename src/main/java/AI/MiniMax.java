/*
 * Picks moves by plain minimax search. ziehe runs wert from the root; wert recurses on copied
 * boards with the colour alternating and rates the leaves by the weighted Bewerter sum. Only at
 * the root does wert store the best move in zug, so ziehe can return zug only after wert has
 * finished.
 */
package AI;

import java.util.ArrayList;
import java.util.Arrays;

import spiel.Brett;
import spiel.Figur;
import spiel.Spielzug;
import spiel.er.Player;

/**
 * Player that looks depth half-moves ahead; a board is rated by the weighted sum of its Bewerter,
 * White taking the highest and Black the lowest.
 */
public class MiniMax extends Player{
	public interface Bewerter{
		double bewerte(Brett brett);
	}
	int depth;
	Bewerter[] bewerter;
	double[] weights;
	Spielzug zug;
	public MiniMax(int depth, Bewerter[] bewerter, double[] weights) {
		this.depth=depth;
		this.bewerter=bewerter;
		// Extra weights are dropped and missing ones become 0, so weights[i] always exists for
		// bewerter[i].
		this.weights=Arrays.copyOf(weights,bewerter.length);
	}
	@Override
	public Spielzug ziehe(Brett brett, Figur.Farbe farbe) {
		wert(brett,farbe,depth);
		return zug;
	}
	double wert(Brett brett, Figur.Farbe farbe, int tiefe) {
		ArrayList<Spielzug> züge=brett.giballeZüge(farbe);
		// A checkmate outweighs every rating, a stalemate counts as 0.
		if(züge.isEmpty()) return brett.isOver(farbe)==0?(farbe==Figur.Farbe.WEISS?-1e9:1e9):0;
		double best=0;
		if(tiefe==0) {
			for(int i=0;i<bewerter.length;i++)
				best+=weights[i]*bewerter[i].bewerte(brett);
			return best;
		}
		for(Spielzug z:züge) {
			double w=wert(new Brett(brett).ziehe(z),farbe.getOther(),tiefe-1);
			// The first move always sets best, so the starting 0 never beats a real value.
			if(z==züge.get(0)||(farbe==Figur.Farbe.WEISS?w>best:w<best)) {
				best=w;
				if(tiefe==depth) zug=z;
			}
		}
		return best;
	}
}
