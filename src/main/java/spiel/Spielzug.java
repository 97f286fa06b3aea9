/*
 * A move as two square numbers, printed as e.g. e2e4: square 12 gives file 'e' and rank 2.
 */
package spiel;

/**
 * One move from square von to square nach; a1 is 0, h1 is 7, h8 is 63.
 */
public class Spielzug {
	int von,nach;
	Spielzug(int von, int nach) {
		this.von=von;
		this.nach=nach;
	}
	public String toString() {
		return ""+(char)('a'+von%8)+(von/8+1)+(char)('a'+nach%8)+(nach/8+1);
	}
}
