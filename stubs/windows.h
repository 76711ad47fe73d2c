/* Stand-in for the Windows header: only the types that tlh.c uses. */
#ifndef WINDOWS_H
#define WINDOWS_H

typedef void *HANDLE;
typedef int BOOL;
typedef unsigned int DWORD;

#define TRUE 1
#define FALSE 0
#define INVALID_HANDLE_VALUE ((HANDLE)-1)

#endif
