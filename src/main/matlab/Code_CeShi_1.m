function [dist, mypath, fdist, fpath] = Code_CeShi_1(sb, db, L, d, N)
% CODE_CESHI_1 Test graph 1: the shortest path from sb to db in a directed
%   graph of 5 vertices, by the simulated DNA computation (dist, mypath) with
%   words of L bases at distance d and N molecules, checked against Floyd's
%   algorithm (fdist, fpath). Defaults: sb = 1, db = 5, L = 20, d = 8,
%   N = 20000.
e = [1 2 2; 1 4 6; 2 3 3; 2 4 8; 2 5 5; 3 5 7; 4 5 9];   % edge i->j, weight
n = 5;
a = inf(n);
a(logical(eye(n))) = 0;
a(sub2ind([n n], e(:, 1), e(:, 2))) = e(:, 3);
if nargin < 1, sb = 1; end
if nargin < 2, db = n; end
if nargin < 3, L = 20; end
if nargin < 4, d = 8; end
if nargin < 5, N = 20000; end
code = DNA_BM(n, L, 0.5, d);
[dist, mypath] = DNA_FZ(a, code, sb, db, N);
[fdist, fpath] = myfloyd(a, sb, db);
