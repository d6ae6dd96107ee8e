/*
 * Turns a small block build into a cannon. Right-clicking a stone button checks the four
 * horizontal directions for a wooden frame with an iron block at its far end, and a permitted
 * player then fires one stone falling block for each loaded direction, using up that iron block.
 * When any stone falling block later tries to become a block, onShellLand turns it into an
 * explosion instead. The two handlers share no fields; they are linked only by the falling blocks
 * the first one spawns.
 */
package it.rennera.cpower.listener;

import it.rennera.cpower.cpower;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.util.Vector;

public class launch implements Listener {

	// A stone button next to a wooden frame fires the iron block at the frame's end as a stone shell
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event) {
		// Only right-clicks on a block get past here, so the clicked block is present for the
		// lookups below.
		if(event.getAction() == Action.RIGHT_CLICK_BLOCK) {
			Block clicked = event.getClickedBlock();
		    if(clicked.getType() == Material.STONE_BUTTON) {
		    	Location WE1 = null,WE2 = null,WE3 = null,WE4 = null,IE1 = null,E_proj = null;
		    	Location WW1 = null,WW2 = null,WW3 = null,WW4 = null,IW1 = null,W_proj = null;
		    	Location WN1 = null,WN2 = null,WN3 = null,WN4 = null,IN1 = null,N_proj = null;
		    	Location WS1 = null,WS2 = null, WS3 = null, WS4 = null,IS1 = null,S_proj = null;
		    	Location bLoc = clicked.getLocation();
		    	WE1 = new Location(bLoc.getWorld(), bLoc.getX() + 1, bLoc.getY(), bLoc.getZ());
		        WE2 = new Location(bLoc.getWorld(), bLoc.getX() + 2, bLoc.getY(), bLoc.getZ());
		        WE3 = new Location(bLoc.getWorld(), bLoc.getX() + 1, bLoc.getY() - 1, bLoc.getZ());
		        // The block directly under the button belongs to every frame, so WW4, WN4 and WS4
		        // name this same spot. For a button at (10, 64, 5), east needs wood at (11,64,5),
		        // (12,64,5), (11,63,5) and (10,63,5), iron at (13,64,5), and spawns the shell at
		        // (14,64,5).
		        WE4 = new Location(bLoc.getWorld(), bLoc.getX(), bLoc.getY() - 1, bLoc.getZ());
		        IE1 = new Location(bLoc.getWorld(), bLoc.getX() + 3, bLoc.getY(), bLoc.getZ());
		        E_proj = new Location(bLoc.getWorld(), bLoc.getX() + 4, bLoc.getY(), bLoc.getZ());
		        
		        WW1 = new Location(bLoc.getWorld(), bLoc.getX() - 1, bLoc.getY(), bLoc.getZ());
		        WW2 = new Location(bLoc.getWorld(), bLoc.getX() - 2, bLoc.getY(), bLoc.getZ());
		        WW3 = new Location(bLoc.getWorld(), bLoc.getX() - 1, bLoc.getY() - 1, bLoc.getZ());
		        WW4 = new Location(bLoc.getWorld(), bLoc.getX(), bLoc.getY() - 1, bLoc.getZ());
		        IW1 = new Location(bLoc.getWorld(), bLoc.getX() - 3, bLoc.getY(), bLoc.getZ());
		        W_proj = new Location(bLoc.getWorld(), bLoc.getX() - 4, bLoc.getY(), bLoc.getZ());
		        
		        WN1 = new Location(bLoc.getWorld(), bLoc.getX(), bLoc.getY(), bLoc.getZ() -1);
		        WN2 = new Location(bLoc.getWorld(), bLoc.getX(), bLoc.getY(), bLoc.getZ() -2);
		        WN3 = new Location(bLoc.getWorld(), bLoc.getX(), bLoc.getY() - 1, bLoc.getZ() -1);
		        WN4 = new Location(bLoc.getWorld(), bLoc.getX(), bLoc.getY() - 1, bLoc.getZ());
		        IN1 = new Location(bLoc.getWorld(), bLoc.getX(), bLoc.getY(), bLoc.getZ() -3);
		        N_proj = new Location(bLoc.getWorld(), bLoc.getX(), bLoc.getY(), bLoc.getZ() -4);
		        
		        WS1 = new Location(bLoc.getWorld(), bLoc.getX(), bLoc.getY(), bLoc.getZ() + 1);
		        WS2 = new Location(bLoc.getWorld(), bLoc.getX(), bLoc.getY(), bLoc.getZ() + 2);
		        WS3 = new Location(bLoc.getWorld(), bLoc.getX(), bLoc.getY() - 1, bLoc.getZ() + 1);
		        WS4 = new Location(bLoc.getWorld(), bLoc.getX(), bLoc.getY() - 1, bLoc.getZ());
		        IS1 = new Location(bLoc.getWorld(), bLoc.getX(), bLoc.getY(), bLoc.getZ() + 3);
		        S_proj = new Location(bLoc.getWorld(), bLoc.getX(), bLoc.getY(), bLoc.getZ() + 4);		        
		        // Each direction's four wood blocks make its frame; only iron at a frame's end fires.
		        boolean E_frame = WE1.getBlock().getType() == Material.WOOD && WE2.getBlock().getType() == Material.WOOD && 
		        		WE3.getBlock().getType() == Material.WOOD && WE4.getBlock().getType() == Material.WOOD;
		        boolean W_frame = WW1.getBlock().getType() == Material.WOOD && WW2.getBlock().getType() == Material.WOOD && 
		        		WW3.getBlock().getType() == Material.WOOD && WW4.getBlock().getType() == Material.WOOD;
		        boolean N_frame = WN1.getBlock().getType() == Material.WOOD && WN2.getBlock().getType() == Material.WOOD && 
		        		WN3.getBlock().getType() == Material.WOOD && WN4.getBlock().getType() == Material.WOOD;
		        boolean S_frame = WS1.getBlock().getType() == Material.WOOD && WS2.getBlock().getType() == Material.WOOD && 
		        		WS3.getBlock().getType() == Material.WOOD && WS4.getBlock().getType() == Material.WOOD;
		        // With no complete frame the press does nothing at all, and with frames but no
		        // iron at any of their ends the player only hears a fizz.
		        if (E_frame || W_frame || N_frame || S_frame) {
		        	if(E_frame && IE1.getBlock().getType() == Material.IRON_BLOCK || W_frame && IW1.getBlock().getType() == Material.IRON_BLOCK
		        			|| N_frame && IN1.getBlock().getType() == Material.IRON_BLOCK || S_frame && IS1.getBlock().getType() == Material.IRON_BLOCK) {
		        		// Permission is tested only after a loaded cannon is found, so denied
		        		// players get the message on loaded cannons and nothing in the world
		        		// changes.
		        		if(event.getPlayer().hasPermission("cpower.use")) {
		        			// Each direction is checked on its own, so one press can launch a
		        			// shell in every direction whose frame holds iron.
		        			if(E_frame && IE1.getBlock().getType() == Material.IRON_BLOCK) {
		        				FallingBlock block = E_proj.getWorld().spawnFallingBlock(E_proj, Material.STONE, (byte)0);
		            			// Math.random() returns values in [0, 1), so x falls in (1, 2] and
		            			// y in [0.5, 1.5). For example, a draw of 0.3 gives x = 1.7.
		            			float x = 2.0f - (float) Math.random();
		            			float y = 0.5f + (float) Math.random();
		            			float z = 0;
		            			// Clearing the iron block uses up the ammunition, so this
		            			// direction will not fire again until a new iron block is placed.
		            			IE1.getBlock().setType(Material.AIR);
       							E_proj.getWorld().playSound(E_proj, Sound.EXPLODE, 1, 1);
		            			block.setVelocity(new Vector(x, y, z));
		        			}
		        			if(W_frame && IW1.getBlock().getType() == Material.IRON_BLOCK) {
		        				FallingBlock block = W_proj.getWorld().spawnFallingBlock(W_proj, Material.STONE, (byte)0);
		            			// This mirrors east, with x in [-2, -1): a draw of 0.3 gives -1.7.
		            			float x = -2.0f + (float) Math.random();
		            			float y = 0.5f + (float) Math.random();
		            			float z = 0;
		            			IW1.getBlock().setType(Material.AIR);
		            			W_proj.getWorld().playSound(W_proj, Sound.EXPLODE, 1, 1);
		            			block.setVelocity(new Vector(x, y, z));
		        			}
		        			if(N_frame && IN1.getBlock().getType() == Material.IRON_BLOCK) {
		        				FallingBlock block = N_proj.getWorld().spawnFallingBlock(N_proj, Material.STONE, (byte)0);
		            			float x = 0;
		            			float y = 0.5f + (float) Math.random();
		            			// North moves only along z, with z in [-2, -1); x stays 0.
		            			float z = -2.0f + (float) Math.random();
		            			IN1.getBlock().setType(Material.AIR);
		            			N_proj.getWorld().playSound(N_proj, Sound.EXPLODE, 1, 1);
		            			block.setVelocity(new Vector(x, y, z));
		        			}
		        			if(S_frame && IS1.getBlock().getType() == Material.IRON_BLOCK){
		        				FallingBlock block = S_proj.getWorld().spawnFallingBlock(S_proj, Material.STONE, (byte)0);
		            			float x = 0;
		            			float y = 0.5f + (float) Math.random();
		            			// South moves only along z, with z in (1, 2]; x stays 0.
		            			float z = 2.0f - (float) Math.random();
		            			IS1.getBlock().setType(Material.AIR);
		            			S_proj.getWorld().playSound(S_proj, Sound.EXPLODE, 1, 1);
		            			block.setVelocity(new Vector(x, y, z));
		        			}
		        		}else{
		        			event.getPlayer().sendMessage(cpower.prefix + ChatColor.YELLOW + "You are not allow to use CPowers.");
		        			return;
		        		}
		        	}else{
		        		// The fizz plays at the player's position rather than at the cannon.
		        		event.getPlayer().getLocation().getWorld().playSound(event.getPlayer().getLocation(), Sound.FIZZ, 1, 1);
		        	}
		        }
		    }
		}
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void onShellLand(EntityChangeBlockEvent event) {
		// Events already cancelled by earlier handlers and entities other than falling blocks are
		// left alone, so the cast below cannot fail.
		if (event.isCancelled() || event.getEntityType() != EntityType.FALLING_BLOCK)
			return;
		FallingBlock fb = (FallingBlock) event.getEntity();
		// Only a stone shell (block id 1) explodes and is cancelled; other falling blocks land.
		if (fb.getBlockId() == 1) {
			// This makes a power-1 explosion where the shell is, and cancelling the event stops
			// the stone from being placed as a block.
			fb.getLocation().getWorld().createExplosion(fb.getLocation(), 1f);
			event.setCancelled(true);
		}
	}
	
   
	
	boolean explode(FallingBlock shell)
	{
		Location l = shell.getLocation();
		shell.getWorld().createExplosion(l.getX(), l.getY(), l.getZ(), 2.0F);
		shell.remove();
		return true;
	}
	
	
	
	
}
