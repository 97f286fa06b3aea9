/*
 * Keeps the pieces on 64 squares and generates the moves of each colour. It removes the moves that
 * leave the own king attacked by trying each one on a copy of the board. schach, giballeZüge,
 * isOver and AnzahlZüge build on each other in that order, and all of them rest on züge.
 */
package spiel;

import static spiel.Figur.Art.*;
import static spiel.Figur.Farbe.*;

import java.util.ArrayList;

/**
 * The chess board, a1 is square 0 and h8 is 63. Castling and en passant are left out.
 */
public class Brett {
	Figur[] f=new Figur[64];
	public Brett() {
		Figur.Art[] reihe={TURM,SPRINGER,LAEUFER,DAME,KOENIG,LAEUFER,SPRINGER,TURM};
		for(int i=0;i<8;i++) {
			f[i]=new Figur(WEISS,reihe[i]);
			f[8+i]=new Figur(WEISS,BAUER);
			f[48+i]=new Figur(SCHWARZ,BAUER);
			f[56+i]=new Figur(SCHWARZ,reihe[i]);
		}
	}
	public Brett(Brett brett) {
		// Only the array is cloned and the Figur objects are shared, which works because ziehe
		// replaces entries instead of changing a Figur.
		f=brett.f.clone();
	}
	public Brett ziehe(Spielzug zug) {
		Figur p=f[zug.von];
		f[zug.von]=null;
		f[zug.nach]=p.art==BAUER&&(zug.nach<8||zug.nach>55)?new Figur(p.farbe,DAME):p;
		return this;
	}
	// All moves of farbe, also those that leave its own king attacked.
	ArrayList<Spielzug> züge(Figur.Farbe farbe) {
		ArrayList<Spielzug> züge=new ArrayList<>();
		int d=farbe==WEISS?1:-1;
		for(int v=0;v<64;v++) {
			Figur p=f[v];
			if(p==null||p.farbe!=farbe) continue;
			for(int dx=-2;dx<3;dx++)
				for(int dy=-2;dy<3;dy++) {
					int a=Math.abs(dx*dy);
					// A knight keeps the eight directions with |dx*dy|==2. Every other piece keeps
					// the eight unit steps: a rook keeps only the straight ones, a bishop only the
					// diagonal ones, and a pawn only the three toward d.
					if(p.art==SPRINGER?a!=2:Math.max(Math.abs(dx),Math.abs(dy))!=1||p.art==TURM&&a>0||p.art==LAEUFER&&a==0||p.art==BAUER&&dy!=d) continue;
					// Steps along the direction until the board edge. For example, a White pawn on
					// e2 (12) adds e3 (20), goes on because y is 2, adds e4 (28) and then stops.
					for(int x=v%8+dx,y=v/8+dy;x>=0&&x<8&&y>=0&&y<8;x+=dx,y+=dy) {
						Figur q=f[y*8+x];
						// A pawn goes straight onto an empty square and captures diagonally.
						if(q!=null&&q.farbe==farbe||p.art==BAUER&&(dx==0)!=(q==null)) break;
						züge.add(new Spielzug(v,y*8+x));
						// Only a pawn on its first row goes two squares.
						if(q!=null||p.art==SPRINGER||p.art==KOENIG||p.art==BAUER&&y!=(d>0?2:5)) break;
					}
				}
		}
		return züge;
	}
	boolean schach(Figur.Farbe farbe) {
		// züge never targets its own colour, so a king reached here is always farbe's own king.
		for(Spielzug z:züge(farbe.getOther()))
			if(f[z.nach]!=null&&f[z.nach].art==KOENIG) return true;
		return false;
	}
	public ArrayList<Spielzug> giballeZüge(Figur.Farbe farbe) {
		ArrayList<Spielzug> züge=züge(farbe);
		züge.removeIf(z->new Brett(this).ziehe(z).schach(farbe));
		return züge;
	}
	// For farbe, the side to move: -1 while it has a move, 0 when mated, 0.5 for stalemate.
	public double isOver(Figur.Farbe farbe) {
		return !giballeZüge(farbe).isEmpty()?-1:schach(farbe)?0:0.5;
	}
	public int score(Figur.Farbe farbe) {
		// The values follow the order of Art: pawn 1, knight 3, bishop 3, rook 5, queen 9, king 0.
		int s=0;
		for(Figur p:f)
			if(p!=null&&p.farbe==farbe) s+=new int[] {1,3,3,5,9,0}[p.art.ordinal()];
		return s;
	}
	public int AnzahlZüge(Figur.Farbe farbe, Figur.Art art) {
		int n=0;
		for(Spielzug z:giballeZüge(farbe))
			if(f[z.von].art==art) n++;
		return n;
	}
	public String toString() {
		String s="";
		for(int i=0;i<64;i++) {
			// Rank 8 is printed first: i=0 maps to square 56 (a8) and i=8 to square 48 (a7).
			Figur p=f[56-i/8*8+i%8];
			String c=p==null?".":p.art.name().substring(0,1);
			s+=(p!=null&&p.farbe==SCHWARZ?c.toLowerCase():c)+(i%8==7?"\n":"");
		}
		return s;
	}
}
