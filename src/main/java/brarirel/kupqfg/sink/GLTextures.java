/*
 * Extends the engine's texture base with one static fill that the scene and both panels use.
 */
package brarirel.kupqfg.sink;

import com.droidhen.game.opengl.AbstractGLTextures;

import javax.microedition.khronos.opengles.GL10;

public class GLTextures extends AbstractGLTextures {
	/**
	 * The game's art is missing: each part draws a solid rectangle in a colour of its own in its
	 * place.
	 */
	public static void drawPlaceholder(GL10 gl, int x, int y, int width, int height, float r, float g,
			float b) {
		gl.glEnable(GL10.GL_SCISSOR_TEST);
		// Coordinates count from the surface's bottom-left corner; the scissor keeps glClear
		// inside the rectangle and is turned off again afterwards.
		gl.glScissor(x, y, width, height);
		gl.glClearColor(r, g, b, 1);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		gl.glDisable(GL10.GL_SCISSOR_TEST);
	}
}
