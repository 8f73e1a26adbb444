#!/usr/bin/env python3
"""Stand-in device (not the real hardware): the positioning plate, the valve driver or the net-diff radio
on a serial port. It makes a pseudo-terminal pair with Debian's socat, links the app's end to the path
given (point DeviceConfig's UART port setting at it), sends the sentences and frames it is given, and
prints every command the app writes, with its checksum checked.

Input (a file of lines, or arguments), one item a line:
  $VALLEDOR,VERSION,...      a sentence; "*hh" and CRLF are added unless the line has a '*'
  hex: B5 62 1C E1 ...       raw bytes given in hex (a frame is sent as given)
  sleep: 0.5                 pause, in seconds
usage: standin_device.py PORT_LINK [--repeat N] [--interval S] (FILE | -- LINE...)
"""
import os, subprocess, sys, threading, time


def checksum(body):
    cks = 0
    for ch in body.encode()[1:]:
        cks ^= ch
    return cks


def encode(line):
    line = line.strip()
    if line.startswith("hex:"):
        return bytes.fromhex(line[4:].replace(" ", ""))
    if "*" in line:
        return (line + "\r\n").encode()
    return ("%s*%02X\r\n" % (line, checksum(line))).encode()


def reader(fd):
    buf = b""
    while True:
        try:
            data = os.read(fd, 4096)
        except OSError:
            return
        if not data:
            return
        buf += data
        while b"\n" in buf:
            line, buf = buf.split(b"\n", 1)
            text = line.decode(errors="replace").strip()
            ok = ""
            if "*" in text:
                body, _, cks = text.rpartition("*")
                try:
                    good = int(cks, 16) == checksum(body)
                except ValueError:
                    good = False
                ok = " [checksum ok]" if good else " [checksum BAD]"
            print("app> " + text + ok, flush=True)


def main():
    args = sys.argv[1:]
    if not args:
        sys.exit(__doc__)
    link = args.pop(0)
    repeat, interval = 1, 1.0
    while args and args[0].startswith("--") and args[0] != "--":
        opt = args.pop(0)
        if opt == "--repeat":
            repeat = int(args.pop(0))
        elif opt == "--interval":
            interval = float(args.pop(0))
    if args and args[0] == "--":
        lines = args[1:]
    else:
        with open(args[0]) as f:
            lines = [l for l in f.read().splitlines() if l.strip() and not l.startswith("#")]
    dev = link + ".dev"
    socat = subprocess.Popen(["socat", "pty,raw,echo=0,link=" + link, "pty,raw,echo=0,link=" + dev])
    for _ in range(100):
        if os.path.exists(dev) and os.path.exists(link):
            break
        time.sleep(0.05)
    fd = os.open(dev, os.O_RDWR | os.O_NOCTTY)
    threading.Thread(target=reader, args=(fd,), daemon=True).start()
    print("device ready on " + link, flush=True)
    try:
        for _ in range(repeat):
            for line in lines:
                if line.startswith("sleep:"):
                    time.sleep(float(line[6:]))
                    continue
                os.write(fd, encode(line))
                print("dev> " + line.strip(), flush=True)
            time.sleep(interval)
        time.sleep(interval)
    finally:
        os.close(fd)
        socat.terminate()


if __name__ == "__main__":
    main()
