package com.obmemex.wheat.server.util;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.UnknownHostException;

/**
 * IP V4 Address. Can be created statically and dynamically (socket).
 */
public class Ip4Adr
{
  static public final String LOCALHOST_IP = "127.0.0.1";

  protected String           host;
  
  protected int              port;

  static public void main(String[] args)
  {
    System.out.println(getVer());
  }

  static public String getVer()
  {
    @SuppressWarnings("unused")
    final String ver =
      "$URL: svn://svn.example/wheat/trk/src/com/obmemex/wheat/server/util/Ip4Adr.java $, $Rev: 617 $";
  
    return ver;
  }

  public Ip4Adr()
  {
    initAndClear();
  }
  
  public Ip4Adr(String host, int port)
  {
    this();
    setHost(host);
    setPort(port);
  }

  public static Ip4Adr getInstance(String s)
  {
    String portNa;
    Ip4Adr conA;
    int idx;
    
    idx = s.indexOf(':');
    if (idx >= 0)
    {
      portNa = s.substring(idx + 1);
      s = s.substring(0, idx);
    }
    else
      portNa = "";
    if (s.length() == 0)
      return null;
    
    if (portNa.length() > 0 && !Util.isDig(portNa))
      // non-numeric port
      return null; 
    else
    {
      conA = new Ip4Adr();
      conA.setHost(s);
      conA.setPort(Util.toInt2(portNa));
      
      return conA;
    }
  }

  /**
   * @param socket not null
   * @return never null
   */
  public static Ip4Adr getInstance4Local(Socket socket)
  {
    return new Ip4Adr(socket.getLocalAddress().getHostAddress(), socket.getLocalPort());
  }

  /**
   * @param socket not null
   * @return never null
   */
  public static Ip4Adr getInstance4Peer(Socket socket)
  {
    final InetAddress a;
    final String ip;
    int port;
    
    port = 0;
    
    // Unconnected sockets have no peer address, which gives host "" and port 0.
    a = socket.getInetAddress();
    if (a != null)
    {
      ip = a.getHostAddress();
      port = socket.getPort();
    }
    else
      ip = "";
    
    return new Ip4Adr(ip, port);
  }

  protected void init()
  {
  }
  
  protected final void initAndClear()
  {
    init();
    clear();
  }

  public void clear()
  {
    clearHost();
    clearPort();
  }

  public Ip4Adr copyFrom(Ip4Adr other)
  {
    setHost(other.getHost());
    setPort(other.getPort());
    
    return this;
  }

  public Ip4Adr copyTo(Ip4Adr other)
  {
    other.copyFrom(this);
    return other;
  }
  
  public Ip4Adr copyMe()
  {
    return new Ip4Adr().copyFrom(this);
  }

  public void clearHost()
  {
    setHost("");
  }

  public void setHost(String host)
  {
    this.host = host;
  }

  public String getHost()
  {
    return host;
  }

  public void clearPort()
  {
    setPort(0);
  }

  public void setPort(int port)
  {
    this.port = port;
  }

  public int getPort()
  {
    return port;
  }

  public String getPortStr()
  {
    // Port 0 counts as unset and renders as "", whereas toString() always prints it, e.g.
    // "host:0".
    if (port == 0)
      return "";
    else
      return String.format("%d", port);
  }

  public InetSocketAddress getSocketAddress()
  {
    return new InetSocketAddress(getHost(), getPort());
  }

  @Override
  public String toString()
  {
    return String.format("%s:%d", getHost(), getPort());
  }

  /**
   * @param ip address to check
   * @return true whenever the IP4-address is within range of :
   * Class A, 10.0.0.0 -- 10.255.255.255
   * Class B, 172.16.0.0 -- 172.31.255.255
   * Class C, 192.168.0.0 -- 192.168.255.255
   */
  public static boolean isPrivateIp(String ip)
  {
    final int[] nuAry;
    int i;

    // Host names are also accepted, since getIpNu resolves them first.
    nuAry = getIpNu(ip);
    if (nuAry == null)
      return false;
    
    i = nuAry[0]; // A
    if (i == 10)
      return true;

    i = nuAry[0]; // B
    if (i == 172)
    {
      i = nuAry[1];
      if (i >= 16 && i <= 31)
        return true;
    }
    
    i = nuAry[0]; // C
    if (i == 192)
    {
      i = nuAry[1];
      if (i == 168)
        return true;
    }
    
    return false;
  }

  /**
   * @param ip Example : 127.0.0.1
   * @return null when the address cannot be resolved, else int[] (4-element)
   */
  public static int[] getIpNu(String ip)
  {
    final InetSocketAddress adr;
    int[] iAry;
    byte[] bAry;
    byte b;

    // Creating the InetSocketAddress attempts name resolution, so a host name may trigger a DNS
    // lookup; if it cannot be resolved, null is returned.
    adr = new InetSocketAddress(ip, 0);
    if (adr.isUnresolved())
      return null;
    
    bAry = adr.getAddress().getAddress();
    // An address that resolves to IPv6 (16 bytes) throws instead of returning null.
    if (bAry.length != 4)
      RuntimeExceptionEx.throwMe("Method only support IPv4 Stack!");
    iAry = new int[bAry.length];
    for (int i = 0; i < bAry.length; i++)
    {
      // Java bytes are signed, e.g. octet 192 arrives as -64.
      b = bAry[i];
      iAry[i] = Util.by2Int(b);
    }

    return iAry;
  }

  /**
   * Take note that the whole 127.0.0.0/8 block is reserved for loopback,
   * not only "127.0.0.1".
   * 
   * @return true when the first address group is 127, false if unable to resolve 
   */
  public static boolean isLoopback(String ip)
  {
    final int[] nuAry;

    nuAry = getIpNu(ip);
    if (nuAry == null)
      return false;
    
    return nuAry[0] == 127;
  }

  /**
   * @param rBy byte[4]
   * @return ip address in NNN.NNN.NNN.NNN format
   */
  public static String by2Ip(byte[] rBy)
  {
    String s;
    int j;
    
    if (rBy.length != 4)
      RuntimeExceptionEx.throwMe("Invalid rBy[]!");
    
    s = "";
    for (int i = 0; i < rBy.length; i++)
    {
      if (i > 0)
        s += ".";
      
      j = rBy[i];
      // Maps a signed byte back to 0..255, e.g. -64 + 256 = 192.
      if (j < 0)
        j += 0x100;

      s += String.format("%d", j); // int
    }
  
    return s;
  }

  /**
   * @param tolerate127 return "127.0.0.1" instead of failing when the local host is unknown
   * @return String in a.b.c.d format
   */
  public static String getMachineLocalIP(boolean tolerate127)
  {
    InetAddress ip;

    try
    {
      ip = InetAddress.getLocalHost();
      return ip.getHostAddress();
    }
    catch (UnknownHostException uhe)
    {
      // Only an unknown local host falls back to loopback; other failures still throw.
      if (tolerate127)
        return "127.0.0.1";
      else
        throw new RuntimeException(uhe);
    }
    catch (RuntimeException re)
    {
      throw re;
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }
  
  public static String getMachineLocalIP()
  {
    return getMachineLocalIP(false);
  }

  public static String getMachineLocalHostName()
  {
    try
    {
      final InetAddress ip;
  
      ip = InetAddress.getLocalHost();
      return ip.getHostName();
    }
    catch (RuntimeException re)
    {
      throw re;
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  /**
   * @param ipPort => a.b.c.d:nnnnn
   * @param timeout (unit: millisecond) 0 => forever
   * @return Socket connected
   */
  public static Socket connectTo(String ipPort, int timeout)
  {
    try
    {
      InetSocketAddress adr;
      Socket call;
      
      adr = Ip4Adr.getInstance(ipPort).getSocketAddress();
      call = new Socket();
      // A positive timeout bounds both the connect and every later read (SO_TIMEOUT); 0 blocks on
      // connect with no read timeout set.
      if (timeout > 0)
      {
        call.connect(adr, timeout);
        call.setSoTimeout(timeout);
      }
      else
        call.connect(adr);
      
      return call;
    }
    catch (RuntimeException re)
    {
      throw re;
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }
  
  public static Socket connectTo(String ipPort)
  {
    return connectTo(ipPort, 0);
  }

  /**
   * @param socket supposed to be Connected, or null
   */
  public static void close(Socket socket)
  {
    if (socket == null)
      return;
    // Close failures are ignored so callers can use this in cleanup paths.
    try
    {
      socket.close();
    }
    catch (Exception e)
    {
    }
  }
  
  /**
   * @param serverSocket or null
   */
  public static void close(ServerSocket serverSocket)
  {
    if (serverSocket == null)
      return;
    try
    {
      serverSocket.close();
    }
    catch (Exception e)
    {
    }
  }

  /**
   * @param socket not null
   */
  public static String getConnInfo(Socket socket, String sep)
  {
    return Ip4Adr.getInstance4Local(socket) + sep + Ip4Adr.getInstance4Peer(socket);
  }

  /**
   * @param socket not null
   */
  public static String getConnInfo(Socket socket)
  {
    return getConnInfo(socket, "-");
  }

  /**
   * @param port e.g. 2222
   * @param timeout can be zero, means No Timeout at all
   * @return never null
   */
  public static ServerSocket getServSoc(int port, int timeout)
  {
    try
    {
      ServerSocket serverSocket;
      
      serverSocket = new ServerSocket(port);
      // The timeout bounds accept(), which then throws SocketTimeoutException; 0 keeps the default
      // of waiting indefinitely.
      if (timeout > 0)
        serverSocket.setSoTimeout(timeout);
      
      return serverSocket;
    }
    catch (RuntimeException re)
    {
      throw re;
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  /**
   * @param port e.g. 2222
   * @return never null
   */
  public static ServerSocket getServSoc(int port)
  {
    return getServSoc(port, 0);
  }
}
