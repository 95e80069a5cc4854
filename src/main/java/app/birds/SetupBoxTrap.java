package app.birds;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.hunter.SquireHunterConfig;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import net.runelite.api.Item;
import net.runelite.api.ItemID;
import net.runelite.api.Player;
import net.runelite.api.Tile;
import net.runelite.api.TileItem;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.items.Inventory;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.scene.Tiles;

@TaskDesc(name = "Setup Box Trap", priority = 20, blocking = true)
public class SetupBoxTrap extends TrapTask
{
	private static String[] strings;
	
	private final int[] herbItemIds = new int[4];
	private final int[] logItemIds = new int[2];
	private final AreaRegion chinSpot = getConfig().chinLocation();
	private long nextActionTick;
	
	static
	{
		strings = new String[2];
		strings[0] = decryptBlowfish("LdgO2EdMNBc=", "vxCak");
		strings[1] = decryptDes("7ehy3NMrkdY=", "sWHlo");
	}
	
	@Inject
	public SetupBoxTrap(final TrapTracker trapTracker, final SquireHunterConfig config)
	{
		super(trapTracker, config, TrapType.CHINS);
		this.herbItemIds[0] = ItemID.GUAM_LEAF;
		this.herbItemIds[1] = ItemID.MARRENTILL;
		this.herbItemIds[2] = ItemID.TARROMIN;
		this.herbItemIds[3] = ItemID.HARRALANDER;
		this.logItemIds[0] = ItemID.TEAK_LOGS;
		this.logItemIds[1] = ItemID.MAHOGANY_LOGS;
		this.nextActionTick = 0L;
	}
	
	private boolean isPerformingTickAction()
	{
		final int animation = Players.getLocal().getAnimation();
		
		return animation == 5249 || animation == 1248;
	}
	
	private boolean tickManipulation()
	{
		final Item knife = Inventory.getFirst(ItemID.KNIFE);
		final Item logs = Inventory.getFirst(this.logItemIds);
		
		if ((null != logs) && (null != knife))
		{
			Inventory.getFirst(knife.getId()).useOn(logs);
			
			return true;
		}
		
		final Item herb = Inventory.getFirst(this.herbItemIds);
		final Item swampTar = Inventory.getFirst(ItemID.SWAMP_TAR);
		
		if ((null != herb) && (null != swampTar))
		{
			Inventory.getFirst(herb.getId()).useOn(swampTar);
			
			return true;
		}
		
		return false;
	}
	
	@Override
	public boolean doTask()
	{
		final Player local = Players.getLocal();
		
		if (!getManager().canSetTrap() && (local.getAnimation() != 5212))
		{
			return false;
		}
		
		if ((local.getAnimation() != 5212) && (local.getAnimation() != 5208))
		{
			// still waiting for the previously started action to finish
			if (this.nextActionTick - 2L > getManager().getTickCounter().get())
			{
				Movement.walkTo(this.chinSpot.getWorldPoint());
				
				return true;
			}
			
			if (getConfig().method() == TrapType.CHINS)
			{
				final WorldPoint currentChinSpotLocation = getManager().findNearestUnmarkedSquare(this.chinSpot);
				
				if (currentChinSpotLocation == null)
				{
					return false;
				}
				
				final Tile currentTile = Tiles.getAt(currentChinSpotLocation);
				
				if ((null != currentTile) && (null != currentTile.getGroundItems()))
				{
					final List<TileItem> groundTrapsList = currentTile.getGroundItems().stream()
							.filter(item -> item.getId() == ItemID.BOX_TRAP).collect(Collectors.toList());
					
					if (!groundTrapsList.isEmpty())
					{
						groundTrapsList.get(0).interact(strings[0]);
						this.nextActionTick = (getManager().getTickCounter().get() + (local.distanceTo(currentChinSpotLocation) / 2));
						
						return true;
					}
				}
				
				if (!local.getWorldLocation().equals(currentChinSpotLocation))
				{
					Movement.walkTo(currentChinSpotLocation, false);
					
					return true;
				}
				
				final Item boxTrap = Inventory.getFirst(ItemID.BOX_TRAP);
				
				if (boxTrap == null)
				{
					return false;
				}
				
				boxTrap.interact(strings[1]);
				this.nextActionTick = getManager().getTickCounter().get();
				
				return true;
			}
			
			return true;
		}
		
		if (getConfig().tickManipulation())
		{
			this.tickManipulation();
		}
		
		return true;
	}
	
	private static String decryptBlowfish(final String data, final String key)
	{
		try
		{
			final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5")
					.digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			final Cipher cipher = Cipher.getInstance("Blowfish");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	private static String decryptDes(final String data, final String key)
	{
		try
		{
			final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
					.digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
			final Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder()
					.decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
}
