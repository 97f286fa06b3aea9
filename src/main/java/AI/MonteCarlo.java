/*
 * Chooses moves by a Monte Carlo tree search that keeps its tree between calls. ziehe reuses the
 * subtree matching the current board, runs k random descents of at most max steps, then takes the
 * child that getBest picks as the new root. Each Node expands one untried move per visit and
 * scores it with a random-versus-random game.
 */
package AI;

import java.util.ArrayList;

import spiel.Brett;
import spiel.Figur;
import spiel.Partie;
import spiel.Spielzug;
import spiel.er.Player;
import spiel.er.Rando;

public class MonteCarlo extends Player{
	long k;
	long max;
	Node R;
	public MonteCarlo(int k, int max) {
		this.k=k;
		this.max=max;
		R=null;
	}

	@Override
	public Spielzug ziehe(Brett brett, Figur.Farbe farbe) {
		// Steps down to the opponent's answer.
		if(R!=null&&R.farbe!=farbe)
			for(Node c:R.children)
				if(c!=null&&c.brett.toString().equals(brett.toString())) R=c;
		// Boards are compared by toString; a root of the wrong colour or board is dropped and
		// rebuilt.
		if(R==null||R.farbe!=farbe||!R.brett.toString().equals(brett.toString())) R=new Node(brett, farbe);
		for(long i=0;i<k;i++)
			R.search(max);
		int best=R.getBest();
		R=R.children[best];
		return brett.giballeZüge(farbe).get(best);
	}
	class Node{
		Node[] children;
		double wins;
		double playouts;
		Brett brett;
		Figur.Farbe farbe;
		ArrayList<Spielzug> züge;
		Node(Brett brett, Figur.Farbe farbe){
			this.brett=brett;
			this.farbe=farbe;
			züge=brett.giballeZüge(farbe);
			children=new Node[züge.size()];
		}
		public double getEval() {
			return wins/playouts;
		}
		public int getBest() {
			int idx=0;
			for(int i=1;i<children.length;i++) {
				if(children[i]==null) continue;
				// The lowest wins/playouts value is chosen; on equal values the child with more
				// playouts wins.
				if(children[idx]==null||children[idx].playouts==0) {idx=i; continue;}
				double best=children[idx].getEval();
				double next=children[i].getEval();
				System.out.println(next);
				if(next==best)
					idx=(children[i].playouts>children[idx].playouts)?i:idx;
				else 
					if(next<best)idx=i;
			}
			return idx;
		}
		public double search(long max) {
			// Depth exhausted: returns a neutral 0.5 without counting a playout.
			if(max==0) return 0.5;
			double erg=brett.isOver(farbe);
			if(!isLeaf())
				erg=children[(int)(Math.random()*children.length)].search(max-1);
			else {
				//expand
				if(erg==-1) {
				int idx=getRandomChild();
				Brett b=new Brett(brett).ziehe(züge.get(idx));
				children[idx]=new Node(b,farbe.getOther());
				//play out
				erg=simulate(b,farbe);
				System.out.println(erg);
				}
			}
			playouts++;
			wins+=erg;
			// A result in 0..1 is flipped by abs(1-erg) to the parent's side before the parent
			// adds it.
			return Math.abs(1-erg);
		}
		public double simulate(Brett b, Figur.Farbe f) {
			// The move limit passed here is the player's max field, not the remaining depth.
			double erg=new Partie(new Rando(),new Rando(),false).play(max,b);
			return f==Figur.Farbe.WEISS?erg:1-erg;
		}
		public int getRandomChild() {
			int n=0;
			for(int i=0;i<children.length;i++)
				if(children[i]==null) n++;
			// Picks uniformly among null slots: with three nulls and c=0, the countdown reaches 0
			// at the last null slot.
			int c=(int)(Math.random()*n);
			for(int i=0;i<children.length;i++)
				if(children[i]==null)
					if(--n==c) return i;
			return -1;
		}
		public boolean isLeaf() {
			for(int i=0;i<children.length;i++)
				if(children[i]==null) return true;
			return children.length==0;
		}
	}
}
