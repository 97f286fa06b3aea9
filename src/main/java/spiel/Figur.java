/*
 * Holds a piece's colour and kind; the order of Art indexes the value table in Brett.score.
 */
package spiel;

/**
 * A chess piece: its colour and its kind.
 */
public class Figur {
	public enum Farbe{WEISS,SCHWARZ;
		public Farbe getOther() {
			return this==WEISS?SCHWARZ:WEISS;
		}
	}
	public enum Art{BAUER,SPRINGER,LAEUFER,TURM,DAME,KOENIG}
	Farbe farbe;
	Art art;
	Figur(Farbe farbe, Art art) {
		this.farbe=farbe;
		this.art=art;
	}
}
