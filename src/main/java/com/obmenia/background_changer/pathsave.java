/*
 * Pairs one Path with the stroke width it started with, so MyScratchView redraws each stroke at
 * its own width after undo and redo.
 */
package com.obmenia.background_changer;

import android.graphics.Path;

public class pathsave {
	public Path p;
	public int RevealSize;
	
	public pathsave(){}
	public pathsave(Path p,int RevealSize ){
		this.p =p;
		this.RevealSize=RevealSize;
	}
	public Path getP() {
		return p;
	}
	public void setP(Path p) {
		this.p = p;
	}
	public int getRevealSize() {
		return RevealSize;
	}
	public void setRevealSize(int revealSize) {
		RevealSize = revealSize;
	}
}
