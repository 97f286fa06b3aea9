/*
 * Tunes weights for a MiniMax evaluator built from six white-minus-black board features. train
 * plays round robins between weight sets, saves the best set through save, and re-randomizes the
 * rest each epoch, without end.
 */
package AI;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import spiel.Brett;
import spiel.Figur;
import spiel.Partie;

public class OmegaStop extends MiniMax{

	public OmegaStop(int depth, double... weights) {
		// Each evaluator returns white's value minus black's: all move counts, score, then move
		// counts of SPRINGER, LAEUFER, TURM and DAME.
		super(depth, new MiniMax.Bewerter[] {
				(brett)->(brett.giballeZüge(Figur.Farbe.WEISS).size() - brett.giballeZüge(Figur.Farbe.SCHWARZ).size()),
				(brett)->(brett.score(Figur.Farbe.WEISS) - brett.score(Figur.Farbe.SCHWARZ)),
				(brett)->(brett.AnzahlZüge(Figur.Farbe.WEISS, Figur.Art.SPRINGER) - brett.AnzahlZüge(Figur.Farbe.SCHWARZ, Figur.Art.SPRINGER)),
				(brett)->(brett.AnzahlZüge(Figur.Farbe.WEISS, Figur.Art.LAEUFER) - brett.AnzahlZüge(Figur.Farbe.SCHWARZ, Figur.Art.LAEUFER)),
				(brett)->(brett.AnzahlZüge(Figur.Farbe.WEISS, Figur.Art.TURM) - brett.AnzahlZüge(Figur.Farbe.SCHWARZ, Figur.Art.TURM)),
				(brett)->(brett.AnzahlZüge(Figur.Farbe.WEISS, Figur.Art.DAME) - brett.AnzahlZüge(Figur.Farbe.SCHWARZ, Figur.Art.DAME))}, weights);
	}
	public OmegaStop(int depth, double a) {
		this(depth);
		randomizeWeights(a);
	}
	private void randomizeWeights(double a) {
		for(int i=0;i<weights.length;i++)
			weights[i]=Math.random()*2*a-a;
	}
	public void save(String folder, String path, boolean folderize, boolean numerize) {
		int n=0;
		for(int i=0;;i++) {
			File f=new File(folder+i);
			if(!f.exists()) {
				// With run0 and run1 present, folderize picks run2; otherwise run1, the last
				// existing folder, is reused.
				folder=folder+(folderize||i==0?i:i-1);
				f=new File(folder);
				if(!f.exists())
					f.mkdir();
				System.out.println(folder+"  "+f.isDirectory());
				// Finds the lowest n for which path+n is still free in that folder.
				for(;;n++) {
					File f2=new File(folder+"/"+path+n);
					if(!f2.exists())
					break;
				}
				break;
			}
		}
		try(FileOutputStream fos=new FileOutputStream(folder+"/"+path+(numerize?n:""))) {
			fos.write((weights.length+"\n").getBytes());
			fos.write((Arrays.toString(weights)+"\n").getBytes());
		}catch(Exception e) {
			e.printStackTrace();
		}
	}
	public static void train(int n) {
		OmegaStop[] p=new OmegaStop[n];
		for(int i=0;i<n;i++)
			p[i]=new OmegaStop(1,1.0);
		int epoch=0;
		for(;;epoch++) {
			double[] punkte=new double[n];
			for(int i=0;i<n;i++)
				for(int j=0;j<n;j++)
					if(i!=j) {
						// Every ordered pair plays, so each pair meets twice with sides swapped; i
						// gets erg and j gets 1-erg.
						double erg=new Partie(p[i],p[j],false).play(100,new Brett());
						punkte[i]+=erg;
						punkte[j]+=1-erg;
					}
			int best=0;
			for(int i=1;i<n;i++)
				if(punkte[i]>punkte[best]) best=i;
			// Only epoch 0 opens a new folder; later winners become numbered files in it, and the
			// winner keeps its weights.
			p[best].save("run","weights",epoch==0,true);
			for(int i=0;i<n;i++)
				if(i!=best) p[i].randomizeWeights(1);
		}
	}
}
