// Stand-in for the game engine's runtime proxy type: what the app hands to the engine. The
// stand-in engine calls nothing on it.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
}
